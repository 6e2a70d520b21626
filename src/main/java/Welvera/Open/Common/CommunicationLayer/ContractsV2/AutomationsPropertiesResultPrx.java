/*
 * Proxy type for AutomationsPropertiesResult, declaring nothing beyond Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface AutomationsPropertiesResultPrx extends Ice.ObjectPrx
{
}

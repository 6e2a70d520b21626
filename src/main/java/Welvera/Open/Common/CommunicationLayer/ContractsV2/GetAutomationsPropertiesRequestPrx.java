/*
 * Typed proxy for this request class; it adds no operations beyond Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface GetAutomationsPropertiesRequestPrx extends Ice.ObjectPrx
{
}

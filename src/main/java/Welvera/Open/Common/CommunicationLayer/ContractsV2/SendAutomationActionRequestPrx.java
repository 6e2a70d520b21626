/*
 * Proxy type for this remote object; it declares no operations beyond Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface SendAutomationActionRequestPrx extends Ice.ObjectPrx
{
}

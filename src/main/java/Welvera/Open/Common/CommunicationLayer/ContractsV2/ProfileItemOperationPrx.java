/*
 * Proxy type for remote ProfileItemOperation objects, adding nothing to Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface ProfileItemOperationPrx extends Ice.ObjectPrx
{
}

/*
 * Proxy type for a remote GetProfileItemsResult object, adding nothing to Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface GetProfileItemsResultPrx extends Ice.ObjectPrx
{
}

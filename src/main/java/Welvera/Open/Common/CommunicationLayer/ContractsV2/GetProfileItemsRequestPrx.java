/*
 * Proxy type for a remote GetProfileItemsRequest object, with no operations beyond Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface GetProfileItemsRequestPrx extends Ice.ObjectPrx
{
}

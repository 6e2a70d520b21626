/*
 * Proxy type for a remote GetProfileItem object; it adds no operations to Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface GetProfileItemPrx extends Ice.ObjectPrx
{
}

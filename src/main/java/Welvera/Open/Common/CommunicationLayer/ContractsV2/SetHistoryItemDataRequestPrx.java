/*
 * Proxy type with no operations of its own, based directly on Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface SetHistoryItemDataRequestPrx extends Ice.ObjectPrx
{
}

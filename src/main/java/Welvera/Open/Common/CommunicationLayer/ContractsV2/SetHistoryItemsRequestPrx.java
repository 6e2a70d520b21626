/*
 * Typed proxy for SetHistoryItemsRequest; it declares no operations of its own.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface SetHistoryItemsRequestPrx extends Ice.ObjectPrx
{
}

/*
 * Typed proxy for a remote HistoryItemData; declares no operations of its own.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface HistoryItemDataPrx extends Ice.ObjectPrx
{
}

/*
 * Typed proxy marker for HistoryItem objects that adds no operations to Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface HistoryItemPrx extends Ice.ObjectPrx
{
}

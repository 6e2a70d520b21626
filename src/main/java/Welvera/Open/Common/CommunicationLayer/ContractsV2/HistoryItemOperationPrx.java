/*
 * Typed proxy for HistoryItemOperation with no operations beyond Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface HistoryItemOperationPrx extends Ice.ObjectPrx
{
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for MeasureHistory; it declares no operations of its own.
 */
public interface _MeasureHistoryDel extends _HistoryItemDel
{
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for MeasureHistory; it adds nothing to the Ice base.
 */
public final class _MeasureHistoryDelD extends Ice._ObjectDelD implements _MeasureHistoryDel
{
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for MeasureHistory; it adds nothing to the Ice base.
 */
public final class _MeasureHistoryDelM extends Ice._ObjectDelM implements _MeasureHistoryDel
{
}

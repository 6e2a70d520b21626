package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for WeekHistory; it adds nothing to the Ice base.
 */
public final class _WeekHistoryDelM extends Ice._ObjectDelM implements _WeekHistoryDel
{
}

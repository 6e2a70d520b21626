package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for WeekHistory; it adds nothing to the Ice base.
 */
public final class _WeekHistoryDelD extends Ice._ObjectDelD implements _WeekHistoryDel
{
}

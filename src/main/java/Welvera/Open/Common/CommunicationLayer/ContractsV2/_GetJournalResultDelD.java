package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for GetJournalResult; it adds nothing to the Ice base.
 */
public final class _GetJournalResultDelD extends Ice._ObjectDelD implements _GetJournalResultDel
{
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for GetJournalResult; it adds nothing to the Ice base.
 */
public final class _GetJournalResultDelM extends Ice._ObjectDelM implements _GetJournalResultDel
{
}

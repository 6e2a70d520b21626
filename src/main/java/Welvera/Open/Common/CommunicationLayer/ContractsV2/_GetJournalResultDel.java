package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for GetJournalResult; it declares no operations of its own.
 */
public interface _GetJournalResultDel extends Ice._ObjectDel
{
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for JournalItem; it declares no operations of its own.
 */
public interface _JournalItemDel extends Ice._ObjectDel
{
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for JournalFiltersRequest; it declares no operations of its own.
 */
public interface _JournalFiltersRequestDel extends Ice._ObjectDel
{
}

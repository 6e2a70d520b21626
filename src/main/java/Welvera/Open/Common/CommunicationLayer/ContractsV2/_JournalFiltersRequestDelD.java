package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for JournalFiltersRequest; it adds nothing to the Ice base.
 */
public final class _JournalFiltersRequestDelD extends Ice._ObjectDelD implements _JournalFiltersRequestDel
{
}

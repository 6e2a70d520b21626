package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for JournalFiltersRequest; it adds nothing to the Ice base.
 */
public final class _JournalFiltersRequestDelM extends Ice._ObjectDelM implements _JournalFiltersRequestDel
{
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for JournalItem; it adds nothing to the Ice base.
 */
public final class _JournalItemDelD extends Ice._ObjectDelD implements _JournalItemDel
{
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for JournalItem; it adds nothing to the Ice base.
 */
public final class _JournalItemDelM extends Ice._ObjectDelM implements _JournalItemDel
{
}

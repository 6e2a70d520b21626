package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for GetHistoryItemsResult; it adds nothing to the Ice base.
 */
public final class _GetHistoryItemsResultDelD extends Ice._ObjectDelD implements _GetHistoryItemsResultDel
{
}

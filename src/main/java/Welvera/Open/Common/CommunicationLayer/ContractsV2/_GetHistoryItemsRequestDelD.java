package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for GetHistoryItemsRequest; it adds nothing to the Ice base.
 */
public final class _GetHistoryItemsRequestDelD extends Ice._ObjectDelD implements _GetHistoryItemsRequestDel
{
}

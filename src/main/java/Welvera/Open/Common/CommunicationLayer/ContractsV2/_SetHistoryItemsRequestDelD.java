package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for SetHistoryItemsRequest; it adds nothing to the Ice base.
 */
public final class _SetHistoryItemsRequestDelD extends Ice._ObjectDelD implements _SetHistoryItemsRequestDel
{
}

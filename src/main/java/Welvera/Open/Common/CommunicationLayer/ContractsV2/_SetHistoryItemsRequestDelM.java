package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for SetHistoryItemsRequest; it adds nothing to the Ice base.
 */
public final class _SetHistoryItemsRequestDelM extends Ice._ObjectDelM implements _SetHistoryItemsRequestDel
{
}

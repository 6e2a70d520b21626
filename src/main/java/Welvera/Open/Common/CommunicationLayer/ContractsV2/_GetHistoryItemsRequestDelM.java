package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for GetHistoryItemsRequest; it adds nothing to the Ice base.
 */
public final class _GetHistoryItemsRequestDelM extends Ice._ObjectDelM implements _GetHistoryItemsRequestDel
{
}

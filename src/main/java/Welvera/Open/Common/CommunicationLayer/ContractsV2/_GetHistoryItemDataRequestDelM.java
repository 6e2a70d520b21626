package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for GetHistoryItemDataRequest; it adds nothing to the Ice base.
 */
public final class _GetHistoryItemDataRequestDelM extends Ice._ObjectDelM implements _GetHistoryItemDataRequestDel
{
}

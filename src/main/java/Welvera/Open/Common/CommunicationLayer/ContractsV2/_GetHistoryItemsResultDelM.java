package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for GetHistoryItemsResult; it adds nothing to the Ice base.
 */
public final class _GetHistoryItemsResultDelM extends Ice._ObjectDelM implements _GetHistoryItemsResultDel
{
}

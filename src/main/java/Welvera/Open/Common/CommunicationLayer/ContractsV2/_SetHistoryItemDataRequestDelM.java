package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for SetHistoryItemDataRequest; it adds nothing to the Ice base.
 */
public final class _SetHistoryItemDataRequestDelM extends Ice._ObjectDelM implements _SetHistoryItemDataRequestDel
{
}

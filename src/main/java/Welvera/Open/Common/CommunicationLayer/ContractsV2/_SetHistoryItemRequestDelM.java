package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for SetHistoryItemRequest; it adds nothing to the Ice base.
 */
public final class _SetHistoryItemRequestDelM extends Ice._ObjectDelM implements _SetHistoryItemRequestDel
{
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for SetHistoryItemRequest; it adds nothing to the Ice base.
 */
public final class _SetHistoryItemRequestDelD extends Ice._ObjectDelD implements _SetHistoryItemRequestDel
{
}

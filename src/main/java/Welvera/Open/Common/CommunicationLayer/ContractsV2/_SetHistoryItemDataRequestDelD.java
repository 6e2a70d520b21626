package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for SetHistoryItemDataRequest; it adds nothing to the Ice base.
 */
public final class _SetHistoryItemDataRequestDelD extends Ice._ObjectDelD implements _SetHistoryItemDataRequestDel
{
}

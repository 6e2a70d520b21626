package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for GetHistoryItemDataRequest; it adds nothing to the Ice base.
 */
public final class _GetHistoryItemDataRequestDelD extends Ice._ObjectDelD implements _GetHistoryItemDataRequestDel
{
}

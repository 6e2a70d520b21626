package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for GetHistoryItemsRequest; it declares no operations of its own.
 */
public interface _GetHistoryItemsRequestDel extends Ice._ObjectDel
{
}

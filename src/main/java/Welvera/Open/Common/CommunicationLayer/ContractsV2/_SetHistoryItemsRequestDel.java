package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for SetHistoryItemsRequest; it declares no operations of its own.
 */
public interface _SetHistoryItemsRequestDel extends Ice._ObjectDel
{
}

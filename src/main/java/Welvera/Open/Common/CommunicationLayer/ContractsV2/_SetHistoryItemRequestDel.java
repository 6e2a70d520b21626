package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for SetHistoryItemRequest; it declares no operations of its own.
 */
public interface _SetHistoryItemRequestDel extends Ice._ObjectDel
{
}

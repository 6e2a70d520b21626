package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for SetHistoryItemDataRequest; it declares no operations of its own.
 */
public interface _SetHistoryItemDataRequestDel extends Ice._ObjectDel
{
}

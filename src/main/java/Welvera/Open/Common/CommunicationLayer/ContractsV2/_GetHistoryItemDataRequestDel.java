package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for GetHistoryItemDataRequest; it declares no operations of its own.
 */
public interface _GetHistoryItemDataRequestDel extends Ice._ObjectDel
{
}

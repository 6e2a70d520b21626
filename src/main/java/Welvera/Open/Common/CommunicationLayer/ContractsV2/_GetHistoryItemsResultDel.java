package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for GetHistoryItemsResult; it declares no operations of its own.
 */
public interface _GetHistoryItemsResultDel extends Ice._ObjectDel
{
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for GetProfileItemsRequest; it declares no operations of its own.
 */
public interface _GetProfileItemsRequestDel extends Ice._ObjectDel
{
}

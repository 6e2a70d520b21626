package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for GetProfileItem; it declares no operations of its own.
 */
public interface _GetProfileItemDel extends Ice._ObjectDel
{
}

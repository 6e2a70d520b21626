package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for ProfileItem; it declares no operations of its own.
 */
public interface _ProfileItemDel extends Ice._ObjectDel
{
}

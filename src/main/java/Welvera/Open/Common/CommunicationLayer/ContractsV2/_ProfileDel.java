package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for Profile; it declares no operations of its own.
 */
public interface _ProfileDel extends _ProfileItemDel
{
}

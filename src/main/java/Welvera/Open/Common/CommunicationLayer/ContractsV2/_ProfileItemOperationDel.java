package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for ProfileItemOperation; it declares no operations of its own.
 */
public interface _ProfileItemOperationDel extends Ice._ObjectDel
{
}

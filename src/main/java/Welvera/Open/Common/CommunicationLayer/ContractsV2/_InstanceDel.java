package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for Instance; it declares no operations of its own.
 */
public interface _InstanceDel extends Ice._ObjectDel
{
}

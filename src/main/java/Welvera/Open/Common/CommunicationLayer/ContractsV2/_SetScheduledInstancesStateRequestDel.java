package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for SetScheduledInstancesStateRequest; it declares no operations of its own.
 */
public interface _SetScheduledInstancesStateRequestDel extends Ice._ObjectDel
{
}

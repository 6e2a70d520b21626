package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for SetScheduledInstanceStateRequest; it declares no operations of its own.
 */
public interface _SetScheduledInstanceStateRequestDel extends Ice._ObjectDel
{
}

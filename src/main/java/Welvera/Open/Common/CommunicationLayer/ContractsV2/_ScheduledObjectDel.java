package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for ScheduledObject; it declares no operations of its own.
 */
public interface _ScheduledObjectDel extends Ice._ObjectDel
{
}

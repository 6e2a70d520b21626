package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for ScheduledObjectsResponse; it declares no operations of its own.
 */
public interface _ScheduledObjectsResponseDel extends Ice._ObjectDel
{
}

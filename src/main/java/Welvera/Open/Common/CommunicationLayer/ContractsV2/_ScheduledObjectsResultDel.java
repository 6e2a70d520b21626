package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for ScheduledObjectsResult; it declares no operations of its own.
 */
public interface _ScheduledObjectsResultDel extends Ice._ObjectDel
{
}

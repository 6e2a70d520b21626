package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for ScheduledObjectsResponse; it adds nothing to the Ice base.
 */
public final class _ScheduledObjectsResponseDelM extends Ice._ObjectDelM implements _ScheduledObjectsResponseDel
{
}

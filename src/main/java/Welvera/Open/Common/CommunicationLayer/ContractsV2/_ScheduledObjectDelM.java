package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for ScheduledObject; it adds nothing to the Ice base.
 */
public final class _ScheduledObjectDelM extends Ice._ObjectDelM implements _ScheduledObjectDel
{
}

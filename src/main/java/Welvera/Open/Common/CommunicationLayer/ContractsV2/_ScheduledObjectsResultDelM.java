package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for ScheduledObjectsResult; it adds nothing to the Ice base.
 */
public final class _ScheduledObjectsResultDelM extends Ice._ObjectDelM implements _ScheduledObjectsResultDel
{
}

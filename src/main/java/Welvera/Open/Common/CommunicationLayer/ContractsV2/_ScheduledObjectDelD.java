package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for ScheduledObject; it adds nothing to the Ice base.
 */
public final class _ScheduledObjectDelD extends Ice._ObjectDelD implements _ScheduledObjectDel
{
}

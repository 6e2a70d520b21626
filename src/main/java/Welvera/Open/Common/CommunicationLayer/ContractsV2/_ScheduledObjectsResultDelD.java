package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for ScheduledObjectsResult; it adds nothing to the Ice base.
 */
public final class _ScheduledObjectsResultDelD extends Ice._ObjectDelD implements _ScheduledObjectsResultDel
{
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for ScheduledObjectsResponse; it adds nothing to the Ice base.
 */
public final class _ScheduledObjectsResponseDelD extends Ice._ObjectDelD implements _ScheduledObjectsResponseDel
{
}

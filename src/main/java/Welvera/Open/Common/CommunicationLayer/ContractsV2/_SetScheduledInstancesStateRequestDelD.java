package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for SetScheduledInstancesStateRequest; it adds nothing to the Ice base.
 */
public final class _SetScheduledInstancesStateRequestDelD extends Ice._ObjectDelD implements _SetScheduledInstancesStateRequestDel
{
}

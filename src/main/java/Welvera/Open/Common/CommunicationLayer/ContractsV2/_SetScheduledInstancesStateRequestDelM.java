package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for SetScheduledInstancesStateRequest; it adds nothing to the Ice base.
 */
public final class _SetScheduledInstancesStateRequestDelM extends Ice._ObjectDelM implements _SetScheduledInstancesStateRequestDel
{
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for SetScheduledInstanceStateRequest; it adds nothing to the Ice base.
 */
public final class _SetScheduledInstanceStateRequestDelM extends Ice._ObjectDelM implements _SetScheduledInstanceStateRequestDel
{
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for SetScheduledInstanceStateRequest; it adds nothing to the Ice base.
 */
public final class _SetScheduledInstanceStateRequestDelD extends Ice._ObjectDelD implements _SetScheduledInstanceStateRequestDel
{
}

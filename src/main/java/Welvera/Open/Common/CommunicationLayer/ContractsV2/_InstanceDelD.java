package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for Instance; it adds nothing to the Ice base.
 */
public final class _InstanceDelD extends Ice._ObjectDelD implements _InstanceDel
{
}

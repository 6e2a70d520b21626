package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for Instance; it adds nothing to the Ice base.
 */
public final class _InstanceDelM extends Ice._ObjectDelM implements _InstanceDel
{
}

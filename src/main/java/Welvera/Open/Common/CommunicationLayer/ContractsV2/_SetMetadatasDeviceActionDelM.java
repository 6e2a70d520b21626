package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for SetMetadatasDeviceAction; it adds nothing to the Ice base.
 */
public final class _SetMetadatasDeviceActionDelM extends Ice._ObjectDelM implements _SetMetadatasDeviceActionDel
{
}

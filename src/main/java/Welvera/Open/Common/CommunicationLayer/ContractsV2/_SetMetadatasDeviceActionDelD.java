package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for SetMetadatasDeviceAction; it adds nothing to the Ice base.
 */
public final class _SetMetadatasDeviceActionDelD extends Ice._ObjectDelD implements _SetMetadatasDeviceActionDel
{
}

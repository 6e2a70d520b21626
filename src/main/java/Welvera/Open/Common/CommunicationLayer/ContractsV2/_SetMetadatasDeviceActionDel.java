package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for SetMetadatasDeviceAction; it declares no operations of its own.
 */
public interface _SetMetadatasDeviceActionDel extends _DeviceActionDel
{
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for PTZCameraProperties; it declares no operations of its own.
 */
public interface _PTZCameraPropertiesDel extends _DevicePropertiesDel
{
}

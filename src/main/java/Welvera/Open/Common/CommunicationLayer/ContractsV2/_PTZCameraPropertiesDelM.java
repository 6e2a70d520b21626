package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for PTZCameraProperties; it adds nothing to the Ice base.
 */
public final class _PTZCameraPropertiesDelM extends Ice._ObjectDelM implements _PTZCameraPropertiesDel
{
}

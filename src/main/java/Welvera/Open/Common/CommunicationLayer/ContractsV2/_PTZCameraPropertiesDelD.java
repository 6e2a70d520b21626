package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for PTZCameraProperties; it adds nothing to the Ice base.
 */
public final class _PTZCameraPropertiesDelD extends Ice._ObjectDelD implements _PTZCameraPropertiesDel
{
}

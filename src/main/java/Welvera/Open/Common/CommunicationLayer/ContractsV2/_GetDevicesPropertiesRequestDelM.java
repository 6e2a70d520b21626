package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for GetDevicesPropertiesRequest; it adds nothing to the Ice base.
 */
public final class _GetDevicesPropertiesRequestDelM extends Ice._ObjectDelM implements _GetDevicesPropertiesRequestDel
{
}

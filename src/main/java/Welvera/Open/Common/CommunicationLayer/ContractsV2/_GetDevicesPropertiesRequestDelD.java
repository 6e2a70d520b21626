package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for GetDevicesPropertiesRequest; it adds nothing to the Ice base.
 */
public final class _GetDevicesPropertiesRequestDelD extends Ice._ObjectDelD implements _GetDevicesPropertiesRequestDel
{
}

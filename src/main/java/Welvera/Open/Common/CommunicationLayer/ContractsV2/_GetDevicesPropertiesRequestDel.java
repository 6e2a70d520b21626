package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for GetDevicesPropertiesRequest; it declares no operations of its own.
 */
public interface _GetDevicesPropertiesRequestDel extends Ice._ObjectDel
{
}

/*
 * Mirrors _DeviceServantOperations one for one, with the same six operations, request types and
 * result types, but without the Ice.Current argument.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Servant operations of DeviceServant without the Ice.Current parameter.
 */
public interface _DeviceServantOperationsNC
{
    DevicesPropertiesResult GetAllDevicesProperties();

    DevicePropertiesResult GetDeviceProperties(GetDevicePropertiesRequest request);

    DevicesPropertiesResult GetDevicesProperties(GetDevicesPropertiesRequest request);

    SecurityStatusResult GetSecurityStatus();

    SendActionResult SendAction(SendDeviceActionRequest request);

    SendActionsResult SendActions(SendDeviceActionsRequest request);
}

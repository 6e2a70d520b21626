/*
 * Declares the six DeviceServant operations that a server-side servant implements. Two take no
 * request and four take a typed request; each returns a result object and receives the call's
 * Ice.Current.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Servant operations of DeviceServant; each receives the Ice.Current that describes the incoming
 * call.
 */
public interface _DeviceServantOperations
{
    /**
     * Takes no request, unlike GetDevicesProperties, which names the devices in its request.
     */
    DevicesPropertiesResult GetAllDevicesProperties(Ice.Current __current);

    DevicePropertiesResult GetDeviceProperties(GetDevicePropertiesRequest request, Ice.Current __current);

    DevicesPropertiesResult GetDevicesProperties(GetDevicesPropertiesRequest request, Ice.Current __current);

    SecurityStatusResult GetSecurityStatus(Ice.Current __current);

    SendActionResult SendAction(SendDeviceActionRequest request, Ice.Current __current);

    SendActionsResult SendActions(SendDeviceActionsRequest request, Ice.Current __current);
}

/*
 * Client-side proxy interface for the device servant, offering six remote operations: reading
 * properties of all devices, of one device or of a requested set, reading the security status, and
 * sending one action or a batch of actions. Each operation comes as two blocking calls, six begin_
 * calls and one end_ call. The blocking forms wait for the reply and return the result object. The
 * begin_ forms start the call and return an Ice.AsyncResult, which the matching end_ method of the
 * same operation turns into the result. Overloads taking a map send it as the per-call request
 * context.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface DeviceServantPrx extends Ice.ObjectPrx
{
    /**
     * Takes no request, unlike GetDevicesProperties below, yet returns the same
     * DevicesPropertiesResult type.
     */
    public DevicesPropertiesResult GetAllDevicesProperties();

    public DevicesPropertiesResult GetAllDevicesProperties(java.util.Map<String, String> __ctx);

    /**
     * The single-device lookup returns DevicePropertiesResult, while the other two property reads
     * return the plural DevicesPropertiesResult.
     */
    public DevicePropertiesResult GetDeviceProperties(GetDevicePropertiesRequest request);

    public DevicePropertiesResult GetDeviceProperties(GetDevicePropertiesRequest request, java.util.Map<String, String> __ctx);

    public DevicesPropertiesResult GetDevicesProperties(GetDevicesPropertiesRequest request);

    public DevicesPropertiesResult GetDevicesProperties(GetDevicesPropertiesRequest request, java.util.Map<String, String> __ctx);

    /**
     * Takes no arguments; the answer arrives as a SecurityStatusResult.
     */
    public SecurityStatusResult GetSecurityStatus();

    public SecurityStatusResult GetSecurityStatus(java.util.Map<String, String> __ctx);

    /**
     * The two send operations differ in request and result types: one SendDeviceActionRequest
     * yields a SendActionResult, and a SendDeviceActionsRequest yields a SendActionsResult.
     */
    public SendActionResult SendAction(SendDeviceActionRequest request);

    public SendActionResult SendAction(SendDeviceActionRequest request, java.util.Map<String, String> __ctx);

    public SendActionsResult SendActions(SendDeviceActionsRequest request);

    public SendActionsResult SendActions(SendDeviceActionsRequest request, java.util.Map<String, String> __ctx);

    /**
     * Without a callback, the caller later passes the returned AsyncResult to
     * end_GetAllDevicesProperties. With an Ice.Callback or the typed Callback_DeviceServant_
     * class, the runtime notifies that object when the call completes.
     */
    public Ice.AsyncResult begin_GetAllDevicesProperties();

    public Ice.AsyncResult begin_GetAllDevicesProperties(java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_GetAllDevicesProperties(Ice.Callback __cb);

    public Ice.AsyncResult begin_GetAllDevicesProperties(java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_GetAllDevicesProperties(Callback_DeviceServant_GetAllDevicesProperties __cb);

    public Ice.AsyncResult begin_GetAllDevicesProperties(java.util.Map<String, String> __ctx, Callback_DeviceServant_GetAllDevicesProperties __cb);

    /**
     * Blocks until the call started by begin_GetAllDevicesProperties completes, then returns its
     * result or throws the failure the call ended with.
     */
    public DevicesPropertiesResult end_GetAllDevicesProperties(Ice.AsyncResult __result);

    /**
     * Same six-overload pattern as above, with the request always as the first argument; pair with
     * end_GetDeviceProperties.
     */
    public Ice.AsyncResult begin_GetDeviceProperties(GetDevicePropertiesRequest request);

    public Ice.AsyncResult begin_GetDeviceProperties(GetDevicePropertiesRequest request, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_GetDeviceProperties(GetDevicePropertiesRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_GetDeviceProperties(GetDevicePropertiesRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_GetDeviceProperties(GetDevicePropertiesRequest request, Callback_DeviceServant_GetDeviceProperties __cb);

    public Ice.AsyncResult begin_GetDeviceProperties(GetDevicePropertiesRequest request, java.util.Map<String, String> __ctx, Callback_DeviceServant_GetDeviceProperties __cb);

    public DevicePropertiesResult end_GetDeviceProperties(Ice.AsyncResult __result);

    /**
     * Same pattern for the set lookup; the AsyncResult belongs to end_GetDevicesProperties only,
     * not to the single-device end_ method.
     */
    public Ice.AsyncResult begin_GetDevicesProperties(GetDevicesPropertiesRequest request);

    public Ice.AsyncResult begin_GetDevicesProperties(GetDevicesPropertiesRequest request, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_GetDevicesProperties(GetDevicesPropertiesRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_GetDevicesProperties(GetDevicesPropertiesRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_GetDevicesProperties(GetDevicesPropertiesRequest request, Callback_DeviceServant_GetDevicesProperties __cb);

    public Ice.AsyncResult begin_GetDevicesProperties(GetDevicesPropertiesRequest request, java.util.Map<String, String> __ctx, Callback_DeviceServant_GetDevicesProperties __cb);

    public DevicesPropertiesResult end_GetDevicesProperties(Ice.AsyncResult __result);

    /**
     * Same pattern without a request argument; finish with end_GetSecurityStatus.
     */
    public Ice.AsyncResult begin_GetSecurityStatus();

    public Ice.AsyncResult begin_GetSecurityStatus(java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_GetSecurityStatus(Ice.Callback __cb);

    public Ice.AsyncResult begin_GetSecurityStatus(java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_GetSecurityStatus(Callback_DeviceServant_GetSecurityStatus __cb);

    public Ice.AsyncResult begin_GetSecurityStatus(java.util.Map<String, String> __ctx, Callback_DeviceServant_GetSecurityStatus __cb);

    public SecurityStatusResult end_GetSecurityStatus(Ice.AsyncResult __result);

    /**
     * Same pattern for a single action; finish with end_SendAction.
     */
    public Ice.AsyncResult begin_SendAction(SendDeviceActionRequest request);

    public Ice.AsyncResult begin_SendAction(SendDeviceActionRequest request, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_SendAction(SendDeviceActionRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_SendAction(SendDeviceActionRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_SendAction(SendDeviceActionRequest request, Callback_DeviceServant_SendAction __cb);

    public Ice.AsyncResult begin_SendAction(SendDeviceActionRequest request, java.util.Map<String, String> __ctx, Callback_DeviceServant_SendAction __cb);

    public SendActionResult end_SendAction(Ice.AsyncResult __result);

    /**
     * Batch variant; an AsyncResult from here must go to end_SendActions, since each end_ method
     * expects the result of its own begin_ call.
     */
    public Ice.AsyncResult begin_SendActions(SendDeviceActionsRequest request);

    public Ice.AsyncResult begin_SendActions(SendDeviceActionsRequest request, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_SendActions(SendDeviceActionsRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_SendActions(SendDeviceActionsRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_SendActions(SendDeviceActionsRequest request, Callback_DeviceServant_SendActions __cb);

    public Ice.AsyncResult begin_SendActions(SendDeviceActionsRequest request, java.util.Map<String, String> __ctx, Callback_DeviceServant_SendActions __cb);

    public SendActionsResult end_SendActions(Ice.AsyncResult __result);
}

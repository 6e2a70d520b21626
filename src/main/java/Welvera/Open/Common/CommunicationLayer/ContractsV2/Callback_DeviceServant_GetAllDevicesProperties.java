/*
 * Ends an asynchronous GetAllDevicesProperties call on a DeviceServantPrx and delivers the
 * DevicesPropertiesResult to response(), or a local failure to exception().
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed callback for the asynchronous GetAllDevicesProperties: response() gets the result,
 * exception() any Ice.LocalException.
 */
public abstract class Callback_DeviceServant_GetAllDevicesProperties extends Ice.TwowayCallback
{
    public abstract void response(DevicesPropertiesResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        // getProxy() gives back the proxy that issued the call, so this cast requires the callback
        // to have been used with a DeviceServantPrx.
        DeviceServantPrx __proxy = (DeviceServantPrx)__result.getProxy();
        DevicesPropertiesResult __ret = null;
        try
        {
            __ret = __proxy.end_GetAllDevicesProperties(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}

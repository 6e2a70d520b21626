/*
 * Completes an asynchronous GetDeviceProperties call on a DeviceServantPrx and routes its single
 * outcome to response() or exception().
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed callback for the asynchronous GetDeviceProperties: response() gets the result, exception()
 * any Ice.LocalException.
 */
public abstract class Callback_DeviceServant_GetDeviceProperties extends Ice.TwowayCallback
{
    public abstract void response(DevicePropertiesResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        DeviceServantPrx __proxy = (DeviceServantPrx)__result.getProxy();
        DevicePropertiesResult __ret = null;
        try
        {
            __ret = __proxy.end_GetDeviceProperties(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            // Returning keeps a failed call from reaching response() with the null left in __ret,
            // so a subclass sees either a result or an exception, never both.
            return;
        }
        response(__ret);
    }
}

/*
 * Completes an asynchronous SendAction call on a DeviceServantPrx and delivers the
 * SendActionResult or a local failure to the subclass.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed callback for the asynchronous SendAction: response() gets the result, exception() any
 * Ice.LocalException.
 */
public abstract class Callback_DeviceServant_SendAction extends Ice.TwowayCallback
{
    public abstract void response(SendActionResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        DeviceServantPrx __proxy = (DeviceServantPrx)__result.getProxy();
        SendActionResult __ret = null;
        try
        {
            __ret = __proxy.end_SendAction(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            // Return here so response() is not also invoked with __ret still null.
            return;
        }
        response(__ret);
    }
}

/*
 * Completes an asynchronous GetControllerStatus on a ServerServant: __completed ends the call
 * through its proxy and forwards the ControllerStatusResult to response().
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed callback for the asynchronous GetControllerStatus: response() gets the result, exception()
 * any Ice.LocalException.
 */
public abstract class Callback_ServerServant_GetControllerStatus extends Ice.TwowayCallback
{
    public abstract void response(ControllerStatusResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        ServerServantPrx __proxy = (ServerServantPrx)__result.getProxy();
        ControllerStatusResult __ret = null;
        try
        {
            __ret = __proxy.end_GetControllerStatus(__result);
        }
        catch(Ice.LocalException __ex)
        {
            // After a local failure only exception() runs; the return keeps the null out of
            // response().
            exception(__ex);
            return;
        }
        response(__ret);
    }
}

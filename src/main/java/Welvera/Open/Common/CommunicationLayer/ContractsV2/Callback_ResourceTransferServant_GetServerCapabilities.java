/*
 * Hands a finished asynchronous GetServerCapabilities to the subclass: __completed casts the
 * call's proxy back, ends the call to obtain the ServerCapabilitiesResult, and forwards it to
 * response().
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed callback for the asynchronous GetServerCapabilities: response() gets the result,
 * exception() any Ice.LocalException.
 */
public abstract class Callback_ResourceTransferServant_GetServerCapabilities extends Ice.TwowayCallback
{
    public abstract void response(ServerCapabilitiesResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        ResourceTransferServantPrx __proxy = (ResourceTransferServantPrx)__result.getProxy();
        ServerCapabilitiesResult __ret = null;
        try
        {
            __ret = __proxy.end_GetServerCapabilities(__result);
        }
        catch(Ice.LocalException __ex)
        {
            // Returning here means response() never sees the null that __ret still holds after a
            // local failure.
            exception(__ex);
            return;
        }
        response(__ret);
    }
}

/*
 * Completion handler for one asynchronous GetServantProxy call on SessionPrx: response receives
 * the result, and exception receives a local failure.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public abstract class Callback_Session_GetServantProxy extends Ice.TwowayCallback
{
    public abstract void response(GetServantProxyResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        SessionPrx __proxy = (SessionPrx)__result.getProxy();
        GetServantProxyResult __ret;
        try
        {
            __ret = __proxy.end_GetServantProxy(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            // Ends the handler so response never sees a failed call.
            return;
        }
        response(__ret);
    }
}

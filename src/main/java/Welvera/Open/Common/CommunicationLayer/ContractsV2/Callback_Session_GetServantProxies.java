/*
 * Ends an asynchronous GetServantProxies call on SessionPrx and routes the outcome to response or
 * exception.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public abstract class Callback_Session_GetServantProxies extends Ice.TwowayCallback
{
    public abstract void response(GetServantProxiesResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        SessionPrx __proxy = (SessionPrx)__result.getProxy();
        GetServantProxiesResult __ret;
        try
        {
            // Yields the GetServantProxiesResult for the call tracked by __result.
            __ret = __proxy.end_GetServantProxies(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}

/*
 * Ends an asynchronous Ping call on SessionPrx and passes the PingResult to response, or a local
 * failure to exception.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public abstract class Callback_Session_Ping extends Ice.TwowayCallback
{
    public abstract void response(PingResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        SessionPrx __proxy = (SessionPrx)__result.getProxy();
        PingResult __ret;
        try
        {
            __ret = __proxy.end_Ping(__result);
        }
        catch(Ice.LocalException __ex)
        {
            // On the failure path, response is skipped.
            exception(__ex);
            return;
        }
        response(__ret);
    }
}

/*
 * Delivers the GetPendingEventsResult of an asynchronous GetPendingEvents call on SessionPrx to
 * response, or its local failure to exception.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public abstract class Callback_Session_GetPendingEvents extends Ice.TwowayCallback
{
    public abstract void response(GetPendingEventsResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        SessionPrx __proxy = (SessionPrx)__result.getProxy();
        GetPendingEventsResult __ret;
        try
        {
            __ret = __proxy.end_GetPendingEvents(__result);
        }
        catch(Ice.LocalException __ex)
        {
            // Only Ice.LocalException is caught here, and response is then not called.
            exception(__ex);
            return;
        }
        response(__ret);
    }
}

/*
 * Finishes an asynchronous GetSessionData call on SessionPrx, handing the GetSessionDataResult to
 * response or an Ice.LocalException to exception.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public abstract class Callback_Session_GetSessionData extends Ice.TwowayCallback
{
    public abstract void response(GetSessionDataResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        // The cast holds only for calls begun on a SessionPrx.
        SessionPrx __proxy = (SessionPrx)__result.getProxy();
        GetSessionDataResult __ret;
        try
        {
            __ret = __proxy.end_GetSessionData(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}

/*
 * Completion handler for an asynchronous CloseSession call on SessionPrx, passing the
 * ResultContainer to response or a local failure to exception.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public abstract class Callback_Session_CloseSession extends Ice.TwowayCallback
{
    public abstract void response(ResultContainer __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        SessionPrx __proxy = (SessionPrx)__result.getProxy();
        ResultContainer __ret;
        try
        {
            // Decodes the reply; a local failure jumps to the catch.
            __ret = __proxy.end_CloseSession(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}

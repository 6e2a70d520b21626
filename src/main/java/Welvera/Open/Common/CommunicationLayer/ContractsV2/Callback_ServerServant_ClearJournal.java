/*
 * Completes an asynchronous ClearJournal on a ServerServant: __completed ends the call through its
 * proxy and hands the ResultContainer to response().
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed callback for the asynchronous ClearJournal: response() gets the result, exception() any
 * Ice.LocalException.
 */
public abstract class Callback_ServerServant_ClearJournal extends Ice.TwowayCallback
{
    public abstract void response(ResultContainer __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        ServerServantPrx __proxy = (ServerServantPrx)__result.getProxy();
        ResultContainer __ret = null;
        try
        {
            __ret = __proxy.end_ClearJournal(__result);
        }
        catch(Ice.LocalException __ex)
        {
            // The return keeps response() from also running with __ret still null.
            exception(__ex);
            return;
        }
        response(__ret);
    }
}

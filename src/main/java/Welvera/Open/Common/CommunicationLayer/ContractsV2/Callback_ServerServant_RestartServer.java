/*
 * Delivers the ResultContainer of an asynchronous RestartServer call to response, or a local
 * failure to exception, so exactly one of the two runs.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public abstract class Callback_ServerServant_RestartServer extends Ice.TwowayCallback
{
    public abstract void response(ResultContainer __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        // The proxy is the one the call was started on.
        ServerServantPrx __proxy = (ServerServantPrx)__result.getProxy();
        ResultContainer __ret;
        try
        {
            __ret = __proxy.end_RestartServer(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}

/*
 * Completes an asynchronous GetHistoryItems call and hands the GetHistoryItemsResult to
 * response(), or a local failure to exception().
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed callback for the asynchronous GetHistoryItems: response() gets the result, exception() any
 * Ice.LocalException.
 */
public abstract class Callback_HistoryServant_GetHistoryItems extends Ice.TwowayCallback
{
    public abstract void response(GetHistoryItemsResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        HistoryServantPrx __proxy = (HistoryServantPrx)__result.getProxy();
        GetHistoryItemsResult __ret = null;
        try
        {
            // Only Ice.LocalException is caught; any other exception from this end call propagates
            // out of __completed and neither hook runs.
            __ret = __proxy.end_GetHistoryItems(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}

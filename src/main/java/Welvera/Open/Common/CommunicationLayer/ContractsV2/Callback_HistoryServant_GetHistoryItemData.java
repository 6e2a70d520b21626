/*
 * Finishes an asynchronous GetHistoryItemData call on a HistoryServantPrx and routes the outcome
 * to response() or exception().
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed callback for the asynchronous GetHistoryItemData: response() gets the result, exception()
 * any Ice.LocalException.
 */
public abstract class Callback_HistoryServant_GetHistoryItemData extends Ice.TwowayCallback
{
    public abstract void response(GetHistoryItemDataResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        // The proxy is taken from __result rather than stored in the callback, so the cast
        // requires the call to have been issued by a HistoryServantPrx.
        HistoryServantPrx __proxy = (HistoryServantPrx)__result.getProxy();
        GetHistoryItemDataResult __ret = null;
        try
        {
            __ret = __proxy.end_GetHistoryItemData(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}

/*
 * Completes an asynchronous GetEphemerideInfo on a ServerServant: __completed ends the call
 * through its proxy and hands the EphemerideInfoResult to response().
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed callback for the asynchronous GetEphemerideInfo: response() gets the result, exception()
 * any Ice.LocalException.
 */
public abstract class Callback_ServerServant_GetEphemerideInfo extends Ice.TwowayCallback
{
    public abstract void response(EphemerideInfoResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        ServerServantPrx __proxy = (ServerServantPrx)__result.getProxy();
        EphemerideInfoResult __ret = null;
        try
        {
            __ret = __proxy.end_GetEphemerideInfo(__result);
        }
        catch(Ice.LocalException __ex)
        {
            // Returning here keeps response() from also running with a null EphemerideInfoResult.
            exception(__ex);
            return;
        }
        response(__ret);
    }
}

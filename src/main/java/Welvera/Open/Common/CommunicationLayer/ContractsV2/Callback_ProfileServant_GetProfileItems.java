/*
 * Ends an asynchronous GetProfileItems call on a ProfileServantPrx and hands the
 * GetProfileItemsResult or a local failure to the subclass.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed callback for the asynchronous GetProfileItems: response() gets the result, exception() any
 * Ice.LocalException.
 */
public abstract class Callback_ProfileServant_GetProfileItems extends Ice.TwowayCallback
{
    public abstract void response(GetProfileItemsResult __ret);

    /**
     * Final, so subclasses only supply response() and exception(); this method decides which one
     * runs for a given completion.
     */
    public final void __completed(Ice.AsyncResult __result)
    {
        ProfileServantPrx __proxy = (ProfileServantPrx)__result.getProxy();
        GetProfileItemsResult __ret = null;
        try
        {
            __ret = __proxy.end_GetProfileItems(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}

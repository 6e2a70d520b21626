/*
 * Ends an asynchronous UpdateSchedulationDefinitions request and sends its
 * UpdateSchedulationDefinitionsResult to response(), or a local failure to exception().
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed callback for the asynchronous UpdateSchedulationDefinitions: response() gets the result,
 * exception() any Ice.LocalException.
 */
public abstract class Callback_AutomationServant_UpdateSchedulationDefinitions extends Ice.TwowayCallback
{
    public abstract void response(UpdateSchedulationDefinitionsResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        AutomationServantPrx __proxy = (AutomationServantPrx)__result.getProxy();
        UpdateSchedulationDefinitionsResult __ret = null;
        try
        {
            // Only Ice.LocalException is routed to exception(); any other exception thrown here
            // escapes from __completed instead of reaching either hook.
            __ret = __proxy.end_UpdateSchedulationDefinitions(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}

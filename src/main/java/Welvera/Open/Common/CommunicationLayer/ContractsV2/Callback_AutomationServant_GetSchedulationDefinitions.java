/*
 * Base for the asynchronous reply of GetSchedulationDefinitions: __completed ends the call through
 * the proxy in the AsyncResult and gives the GetSchedulationDefinitionsResult to response.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public abstract class Callback_AutomationServant_GetSchedulationDefinitions extends Ice.TwowayCallback
{
    public abstract void response(GetSchedulationDefinitionsResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        AutomationServantPrx __proxy = (AutomationServantPrx)__result.getProxy();
        GetSchedulationDefinitionsResult __ret = null;
        try
        {
            __ret = __proxy.end_GetSchedulationDefinitions(__result);
        }
        catch(Ice.LocalException ex)
        {
            // Only Ice.LocalException is caught; any other exception escapes __completed without
            // reaching either method.
            exception(ex);
            return;
        }
        response(__ret);
    }
}

/*
 * Base for handling the asynchronous reply of GetAllAutomationProperties: __completed ends the
 * call on the proxy held by the AsyncResult, then hands the AutomationsPropertiesResult to
 * response.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public abstract class Callback_AutomationServant_GetAllAutomationProperties extends Ice.TwowayCallback
{
    public abstract void response(AutomationsPropertiesResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        AutomationServantPrx __proxy = (AutomationServantPrx)__result.getProxy();
        AutomationsPropertiesResult __ret = null;
        try
        {
            __ret = __proxy.end_GetAllAutomationProperties(__result);
        }
        catch(Ice.LocalException ex)
        {
            // Only Ice.LocalException is routed to exception, and response is then skipped.
            exception(ex);
            return;
        }
        response(__ret);
    }
}

/*
 * Base for the asynchronous reply of GetAutomationProperties: __completed finishes the call
 * through the proxy stored in the AsyncResult and passes the AutomationPropertiesResult to
 * response.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public abstract class Callback_AutomationServant_GetAutomationProperties extends Ice.TwowayCallback
{
    public abstract void response(AutomationPropertiesResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        AutomationServantPrx __proxy = (AutomationServantPrx)__result.getProxy();
        AutomationPropertiesResult __ret = null;
        try
        {
            __ret = __proxy.end_GetAutomationProperties(__result);
        }
        catch(Ice.LocalException ex)
        {
            // Failures go to exception and return early, so response is never called with a null
            // result.
            exception(ex);
            return;
        }
        response(__ret);
    }
}

/*
 * Base for the asynchronous reply of GetAutomationsProperties: __completed ends the call on the
 * proxy held by the AsyncResult and delivers the AutomationsPropertiesResult to response.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public abstract class Callback_AutomationServant_GetAutomationsProperties extends Ice.TwowayCallback
{
    public abstract void response(AutomationsPropertiesResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        AutomationServantPrx __proxy = (AutomationServantPrx)__result.getProxy();
        AutomationsPropertiesResult __ret = null;
        try
        {
            // The cast above assumes the AsyncResult came from an AutomationServantPrx call.
            __ret = __proxy.end_GetAutomationsProperties(__result);
        }
        catch(Ice.LocalException ex)
        {
            exception(ex);
            return;
        }
        response(__ret);
    }
}

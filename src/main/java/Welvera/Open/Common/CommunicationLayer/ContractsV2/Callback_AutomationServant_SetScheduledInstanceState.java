/*
 * Base for the asynchronous reply of SetScheduledInstanceState: __completed ends the call on the
 * proxy stored in the AsyncResult and passes the ResultContainer to response.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public abstract class Callback_AutomationServant_SetScheduledInstanceState extends Ice.TwowayCallback
{
    public abstract void response(ResultContainer __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        AutomationServantPrx __proxy = (AutomationServantPrx)__result.getProxy();
        ResultContainer __ret = null;
        try
        {
            __ret = __proxy.end_SetScheduledInstanceState(__result);
        }
        catch(Ice.LocalException ex)
        {
            // A failed call is reported once through exception, and response is skipped.
            exception(ex);
            return;
        }
        response(__ret);
    }
}

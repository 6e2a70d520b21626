/*
 * Base for the asynchronous reply of SendExtendedNotificationsResponse: __completed finishes the
 * call through the AsyncResult's proxy and delivers the ResultContainer to response.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public abstract class Callback_AutomationServant_SendExtendedNotificationsResponse extends Ice.TwowayCallback
{
    public abstract void response(ResultContainer __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        AutomationServantPrx __proxy = (AutomationServantPrx)__result.getProxy();
        ResultContainer __ret = null;
        try
        {
            __ret = __proxy.end_SendExtendedNotificationsResponse(__result);
        }
        catch(Ice.LocalException ex)
        {
            // Only Ice.LocalException is handled here; other exceptions propagate out of
            // __completed.
            exception(ex);
            return;
        }
        response(__ret);
    }
}

/*
 * Base for the asynchronous reply of SendExtendedNotificationResponse: __completed ends the call
 * on the proxy held by the AsyncResult and hands the ResultContainer to response.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public abstract class Callback_AutomationServant_SendExtendedNotificationResponse extends Ice.TwowayCallback
{
    public abstract void response(ResultContainer __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        AutomationServantPrx __proxy = (AutomationServantPrx)__result.getProxy();
        ResultContainer __ret = null;
        try
        {
            __ret = __proxy.end_SendExtendedNotificationResponse(__result);
        }
        catch(Ice.LocalException ex)
        {
            // On a local failure only exception runs; the early return keeps response from seeing
            // a null result.
            exception(ex);
            return;
        }
        response(__ret);
    }
}

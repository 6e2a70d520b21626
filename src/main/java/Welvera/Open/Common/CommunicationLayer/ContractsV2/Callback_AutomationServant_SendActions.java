/*
 * Base for the asynchronous reply of SendActions: __completed ends the call on the proxy from the
 * AsyncResult and passes the SendActionsResult to response.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public abstract class Callback_AutomationServant_SendActions extends Ice.TwowayCallback
{
    public abstract void response(SendActionsResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        AutomationServantPrx __proxy = (AutomationServantPrx)__result.getProxy();
        SendActionsResult __ret = null;
        try
        {
            // Any Ice.LocalException thrown while ending the call is routed to exception instead.
            __ret = __proxy.end_SendActions(__result);
        }
        catch(Ice.LocalException ex)
        {
            exception(ex);
            return;
        }
        response(__ret);
    }
}

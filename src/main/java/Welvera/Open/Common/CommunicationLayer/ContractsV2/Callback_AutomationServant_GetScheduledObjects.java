/*
 * Base for the asynchronous reply of GetScheduledObjects: __completed ends the call on the proxy
 * from the AsyncResult and passes the ScheduledObjectsResult to response.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public abstract class Callback_AutomationServant_GetScheduledObjects extends Ice.TwowayCallback
{
    public abstract void response(ScheduledObjectsResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        AutomationServantPrx __proxy = (AutomationServantPrx)__result.getProxy();
        ScheduledObjectsResult __ret = null;
        try
        {
            __ret = __proxy.end_GetScheduledObjects(__result);
        }
        catch(Ice.LocalException ex)
        {
            // After a local failure exception is called and the method returns, so response does
            // not run.
            exception(ex);
            return;
        }
        response(__ret);
    }
}

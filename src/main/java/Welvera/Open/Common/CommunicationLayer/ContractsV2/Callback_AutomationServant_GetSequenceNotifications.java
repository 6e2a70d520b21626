/*
 * Base for the asynchronous reply of GetSequenceNotifications: __completed ends the call through
 * the proxy kept in the AsyncResult and delivers the GetSequenceNotificationsResult to response.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public abstract class Callback_AutomationServant_GetSequenceNotifications extends Ice.TwowayCallback
{
    public abstract void response(GetSequenceNotificationsResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        AutomationServantPrx __proxy = (AutomationServantPrx)__result.getProxy();
        GetSequenceNotificationsResult __ret = null;
        try
        {
            // Ending the call here is what raises any failure of the request, which the catch
            // below reports.
            __ret = __proxy.end_GetSequenceNotifications(__result);
        }
        catch(Ice.LocalException ex)
        {
            exception(ex);
            return;
        }
        response(__ret);
    }
}

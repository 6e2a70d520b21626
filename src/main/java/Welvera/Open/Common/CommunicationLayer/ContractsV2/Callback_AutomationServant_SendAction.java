/*
 * Base for the asynchronous reply of SendAction: __completed ends the call on the AsyncResult's
 * proxy and gives the SendActionResult to response.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public abstract class Callback_AutomationServant_SendAction extends Ice.TwowayCallback
{
    public abstract void response(SendActionResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        AutomationServantPrx __proxy = (AutomationServantPrx)__result.getProxy();
        SendActionResult __ret = null;
        try
        {
            __ret = __proxy.end_SendAction(__result);
        }
        catch(Ice.LocalException ex)
        {
            // A local failure reaches only exception; response is skipped by the return.
            exception(ex);
            return;
        }
        response(__ret);
    }
}

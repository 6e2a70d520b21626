/*
 * Completion handler for an asynchronous SendActions call on TimeProgramServantPrx; exactly one of
 * response and exception runs.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public abstract class Callback_TimeProgramServant_SendActions extends Ice.TwowayCallback
{
    public abstract void response(SendActionsResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        TimeProgramServantPrx __proxy = (TimeProgramServantPrx)__result.getProxy();
        SendActionsResult __ret;
        try
        {
            // Decodes the SendActionsResult; an Ice.LocalException here is routed to exception.
            __ret = __proxy.end_SendActions(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}

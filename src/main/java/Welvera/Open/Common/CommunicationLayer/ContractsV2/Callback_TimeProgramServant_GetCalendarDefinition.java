/*
 * Completion handler for an asynchronous GetCalendarDefinition call on TimeProgramServantPrx; the
 * decoded GetCalendarDefinitionResult goes to response and a local failure goes to exception.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public abstract class Callback_TimeProgramServant_GetCalendarDefinition extends Ice.TwowayCallback
{
    public abstract void response(GetCalendarDefinitionResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        TimeProgramServantPrx __proxy = (TimeProgramServantPrx)__result.getProxy();
        GetCalendarDefinitionResult __ret;
        try
        {
            // end_GetCalendarDefinition reads the reply of the call tracked by __result.
            __ret = __proxy.end_GetCalendarDefinition(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}

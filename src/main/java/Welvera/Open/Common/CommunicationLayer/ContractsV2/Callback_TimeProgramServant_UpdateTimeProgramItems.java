/*
 * Delivers the outcome of an asynchronous UpdateTimeProgramItems call on TimeProgramServantPrx:
 * the UpdateTimeProgramItemsResult goes to response, or an Ice.LocalException goes to exception.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public abstract class Callback_TimeProgramServant_UpdateTimeProgramItems extends Ice.TwowayCallback
{
    public abstract void response(UpdateTimeProgramItemsResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        TimeProgramServantPrx __proxy = (TimeProgramServantPrx)__result.getProxy();
        UpdateTimeProgramItemsResult __ret;
        try
        {
            __ret = __proxy.end_UpdateTimeProgramItems(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            // Stops here so response is not called after a failure.
            return;
        }
        response(__ret);
    }
}

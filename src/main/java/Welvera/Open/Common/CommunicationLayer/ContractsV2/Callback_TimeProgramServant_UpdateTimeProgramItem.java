/*
 * Ends an asynchronous UpdateTimeProgramItem call on TimeProgramServantPrx, passing the
 * UpdateTimeProgramItemResult to response or the local failure to exception.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public abstract class Callback_TimeProgramServant_UpdateTimeProgramItem extends Ice.TwowayCallback
{
    public abstract void response(UpdateTimeProgramItemResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        TimeProgramServantPrx __proxy = (TimeProgramServantPrx)__result.getProxy();
        UpdateTimeProgramItemResult __ret;
        try
        {
            // end_UpdateTimeProgramItem collects the reply of the call tracked by __result.
            __ret = __proxy.end_UpdateTimeProgramItem(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}

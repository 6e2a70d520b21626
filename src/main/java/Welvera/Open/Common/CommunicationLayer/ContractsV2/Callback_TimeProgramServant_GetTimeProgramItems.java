/*
 * Ends an asynchronous GetTimeProgramItems call on TimeProgramServantPrx and delivers either the
 * GetTimeProgramItemsResult to response or the Ice.LocalException to exception.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public abstract class Callback_TimeProgramServant_GetTimeProgramItems extends Ice.TwowayCallback
{
    public abstract void response(GetTimeProgramItemsResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        // The cast assumes the call was begun through a TimeProgramServantPrx.
        TimeProgramServantPrx __proxy = (TimeProgramServantPrx)__result.getProxy();
        GetTimeProgramItemsResult __ret;
        try
        {
            __ret = __proxy.end_GetTimeProgramItems(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}

/*
 * Finishes an asynchronous SendAction call on TimeProgramServantPrx, reporting the
 * SendActionResult through response or a local failure through exception.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public abstract class Callback_TimeProgramServant_SendAction extends Ice.TwowayCallback
{
    public abstract void response(SendActionResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        TimeProgramServantPrx __proxy = (TimeProgramServantPrx)__result.getProxy();
        SendActionResult __ret;
        try
        {
            __ret = __proxy.end_SendAction(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            // Returning here keeps response from running with no result.
            return;
        }
        response(__ret);
    }
}

/*
 * Turns the completion of an asynchronous GetEphemerides call into one callback: response gets the
 * decoded result, or exception gets the local failure.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public abstract class Callback_ServerServant_GetEphemerides extends Ice.TwowayCallback
{
    public abstract void response(GetEphemeridesResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        // The cast holds only if the call was begun on a ServerServantPrx.
        ServerServantPrx __proxy = (ServerServantPrx)__result.getProxy();
        GetEphemeridesResult __ret;
        try
        {
            __ret = __proxy.end_GetEphemerides(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}

/*
 * Finishes an asynchronous CreateSessionProxy call on SessionServantV2Prx and reports its result
 * through response or its local failure through exception.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public abstract class Callback_SessionServantV2_CreateSessionProxy extends Ice.TwowayCallback
{
    public abstract void response(CreateSessionProxyResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        SessionServantV2Prx __proxy = (SessionServantV2Prx)__result.getProxy();
        CreateSessionProxyResult __ret;
        try
        {
            // end_CreateSessionProxy collects the reply of the call tracked by __result.
            __ret = __proxy.end_CreateSessionProxy(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}

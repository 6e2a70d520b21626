/*
 * Ends an asynchronous GetSessionsData call on SessionServantV2Prx, then calls response with the
 * result or exception with the local failure, never both.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public abstract class Callback_SessionServantV2_GetSessionsData extends Ice.TwowayCallback
{
    public abstract void response(GetSessionsDataResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        SessionServantV2Prx __proxy = (SessionServantV2Prx)__result.getProxy();
        GetSessionsDataResult __ret;
        try
        {
            __ret = __proxy.end_GetSessionsData(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            // Skips response once the failure has been reported.
            return;
        }
        response(__ret);
    }
}

/*
 * Receives completion of an asynchronous GetServantVersions call: the GetServantVersionsResult
 * goes to response, and an Ice.LocalException goes to exception.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public abstract class Callback_SessionServantV2_GetServantVersions extends Ice.TwowayCallback
{
    public abstract void response(GetServantVersionsResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        // The cast assumes the call was begun through a SessionServantV2Prx.
        SessionServantV2Prx __proxy = (SessionServantV2Prx)__result.getProxy();
        GetServantVersionsResult __ret;
        try
        {
            __ret = __proxy.end_GetServantVersions(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}

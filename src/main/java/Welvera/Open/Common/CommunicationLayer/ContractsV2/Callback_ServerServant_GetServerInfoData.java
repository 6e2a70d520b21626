/*
 * Completion handler for an asynchronous GetServerInfoData call: end_GetServerInfoData decodes the
 * ServerInfoDataResult, which then goes to response.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public abstract class Callback_ServerServant_GetServerInfoData extends Ice.TwowayCallback
{
    public abstract void response(ServerInfoDataResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        ServerServantPrx __proxy = (ServerServantPrx)__result.getProxy();
        ServerInfoDataResult __ret;
        try
        {
            // An Ice.LocalException thrown while ending the call is routed to exception instead.
            __ret = __proxy.end_GetServerInfoData(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}

/*
 * Delivers the outcome of an asynchronous GetResourceInfoList to a subclass: once the call
 * completes, __completed ends it through the proxy it was made on and passes the
 * ResourceInfoListResult to response().
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed callback for the asynchronous GetResourceInfoList: response() gets the result, exception()
 * any Ice.LocalException.
 */
public abstract class Callback_ResourceTransferServant_GetResourceInfoList extends Ice.TwowayCallback
{
    public abstract void response(ResourceInfoListResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        ResourceTransferServantPrx __proxy = (ResourceTransferServantPrx)__result.getProxy();
        ResourceInfoListResult __ret = null;
        try
        {
            __ret = __proxy.end_GetResourceInfoList(__result);
        }
        catch(Ice.LocalException __ex)
        {
            // The return keeps response() from running with the null still left in __ret.
            exception(__ex);
            return;
        }
        response(__ret);
    }
}

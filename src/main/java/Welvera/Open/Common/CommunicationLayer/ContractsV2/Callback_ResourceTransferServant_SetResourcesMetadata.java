/*
 * Finishes an asynchronous SetResourcesMetadata for the subclass: __completed ends the call on the
 * proxy taken from the AsyncResult and passes the ResultContainer to response().
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed callback for the asynchronous SetResourcesMetadata: response() gets the result, exception()
 * any Ice.LocalException.
 */
public abstract class Callback_ResourceTransferServant_SetResourcesMetadata extends Ice.TwowayCallback
{
    public abstract void response(ResultContainer __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        ResourceTransferServantPrx __proxy = (ResourceTransferServantPrx)__result.getProxy();
        ResultContainer __ret = null;
        try
        {
            __ret = __proxy.end_SetResourcesMetadata(__result);
        }
        catch(Ice.LocalException __ex)
        {
            // The early return stops response() from being called with a null result after the
            // failure.
            exception(__ex);
            return;
        }
        response(__ret);
    }
}

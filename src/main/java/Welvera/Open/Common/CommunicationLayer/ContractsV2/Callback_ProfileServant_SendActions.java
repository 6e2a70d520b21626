/*
 * Finishes an asynchronous SendActions call on a ProfileServantPrx and passes the
 * SendActionsResult or a local failure on to the subclass.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed callback for the asynchronous SendActions: response() gets the result, exception() any
 * Ice.LocalException.
 */
public abstract class Callback_ProfileServant_SendActions extends Ice.TwowayCallback
{
    public abstract void response(SendActionsResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        ProfileServantPrx __proxy = (ProfileServantPrx)__result.getProxy();
        SendActionsResult __ret = null;
        try
        {
            // Exceptions other than Ice.LocalException are not caught, so they leave __completed
            // with neither hook called.
            __ret = __proxy.end_SendActions(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}

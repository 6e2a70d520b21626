/*
 * Collects the UpdateSchedulationDefinition outcome from the finished call and passes it to one of
 * the two hooks that subclasses implement.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed callback for the asynchronous UpdateSchedulationDefinition: response() gets the result,
 * exception() any Ice.LocalException.
 */
public abstract class Callback_AutomationServant_UpdateSchedulationDefinition extends Ice.TwowayCallback
{
    public abstract void response(UpdateSchedulationDefinitionResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        // The cast holds only when this callback was given to the begin call on an
        // AutomationServantPrx; any other proxy makes it throw ClassCastException.
        AutomationServantPrx __proxy = (AutomationServantPrx)__result.getProxy();
        UpdateSchedulationDefinitionResult __ret = null;
        try
        {
            __ret = __proxy.end_UpdateSchedulationDefinition(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}

/*
 * Turns the completion of an asynchronous GetHouseConfigurationVersions call on a
 * DataAccessServantPrx into a typed response() or exception() call on the subclass.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed callback for the asynchronous GetHouseConfigurationVersions: response() gets the result,
 * exception() any Ice.LocalException.
 */
public abstract class Callback_DataAccessServant_GetHouseConfigurationVersions extends Ice.TwowayCallback
{
    public abstract void response(HouseConfigurationVersionsResult __ret);

    /**
     * Declared final, so subclasses cannot change the order: fetch the result first, then call at
     * most one hook.
     */
    public final void __completed(Ice.AsyncResult __result)
    {
        DataAccessServantPrx __proxy = (DataAccessServantPrx)__result.getProxy();
        HouseConfigurationVersionsResult __ret = null;
        try
        {
            __ret = __proxy.end_GetHouseConfigurationVersions(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}

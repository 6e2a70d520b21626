/*
 * Finishes an asynchronous GetHouseConfiguration call on a DataAccessServantPrx and forwards
 * either the HouseConfigurationResult or the local failure to the subclass.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed callback for the asynchronous GetHouseConfiguration: response() gets the result,
 * exception() any Ice.LocalException.
 */
public abstract class Callback_DataAccessServant_GetHouseConfiguration extends Ice.TwowayCallback
{
    public abstract void response(HouseConfigurationResult __ret);

    public final void __completed(Ice.AsyncResult __result)
    {
        DataAccessServantPrx __proxy = (DataAccessServantPrx)__result.getProxy();
        // Starts as null because it is assigned inside the try; the catch path returns before this
        // value could reach response().
        HouseConfigurationResult __ret = null;
        try
        {
            __ret = __proxy.end_GetHouseConfiguration(__result);
        }
        catch(Ice.LocalException __ex)
        {
            exception(__ex);
            return;
        }
        response(__ret);
    }
}

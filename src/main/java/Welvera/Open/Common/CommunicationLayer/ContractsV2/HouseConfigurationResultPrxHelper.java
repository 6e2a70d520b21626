/*
 * Turns generic Ice proxies into HouseConfigurationResultPrx and reads or writes such proxies on
 * internal streams. A checked cast asks the target through ice_isA whether it is a
 * HouseConfigurationResult, unless the proxy already implements the interface locally. An
 * unchecked cast simply wraps the proxy. A null input always gives null, and each wrapper copies
 * the source's settings through __copyFrom rather than modifying the source.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HouseConfigurationResultPrxHelper extends Ice.ObjectPrxHelperBase implements HouseConfigurationResultPrx
{
    /**
     * Returns the input unchanged when it already has this interface, making no remote call.
     * Otherwise it asks the remote object and returns null on a negative answer.
     */
    public static HouseConfigurationResultPrx checkedCast(Ice.ObjectPrx __obj)
    {
        HouseConfigurationResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (HouseConfigurationResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId()))
                {
                    HouseConfigurationResultPrxHelper __h = new HouseConfigurationResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Same flow as the single-argument version, with the context map attached to the ice_isA call.
     */
    public static HouseConfigurationResultPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        HouseConfigurationResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (HouseConfigurationResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    HouseConfigurationResultPrxHelper __h = new HouseConfigurationResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Skips the local interface test and always asks the facet remotely. FacetNotExistException is
     * turned into a null result, while other failures propagate.
     */
    public static HouseConfigurationResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        HouseConfigurationResultPrxHelper __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    __d = new HouseConfigurationResultPrxHelper();
                    __d.__copyFrom(__bb);
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    /**
     * Facet check with the context map forwarded to ice_isA.
     */
    public static HouseConfigurationResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        HouseConfigurationResultPrxHelper __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    __d = new HouseConfigurationResultPrxHelper();
                    __d.__copyFrom(__bb);
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    /**
     * No remote call is made, so the target's type is never confirmed.
     */
    public static HouseConfigurationResultPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        HouseConfigurationResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (HouseConfigurationResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                HouseConfigurationResultPrxHelper __h = new HouseConfigurationResultPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Builds a facet proxy without checking that the facet exists.
     */
    public static HouseConfigurationResultPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        HouseConfigurationResultPrxHelper __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            __d = new HouseConfigurationResultPrxHelper();
            __d.__copyFrom(__bb);
        }
        return __d;
    }

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public static void __write(IceInternal.BasicStream __os, HouseConfigurationResultPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * A null proxy from the stream yields null; any other proxy is wrapped unchecked.
     */
    public static HouseConfigurationResultPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            HouseConfigurationResultPrxHelper result = new HouseConfigurationResultPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Supplies the delegate objects that the base proxy class uses to perform invocations.
     */
    protected Ice._ObjectDelM
    __createDelegateM()
    {
        return new _HouseConfigurationResultDelM();
    }

    protected Ice._ObjectDelD
    __createDelegateD()
    {
        return new _HouseConfigurationResultDelD();
    }

    /**
     * Index 0 is the id that checkedCast checks for.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationResult",
        "::Ice::Object"
    };
}

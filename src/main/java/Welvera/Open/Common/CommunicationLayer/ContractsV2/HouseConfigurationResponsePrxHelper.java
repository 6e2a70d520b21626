/*
 * Converts generic Ice proxies into HouseConfigurationResponsePrx and reads or writes such proxies
 * on internal streams. Checked casts confirm the target's type with ice_isA, which goes to the
 * remote object unless the proxy already has this interface. Unchecked casts only wrap the proxy.
 * Every method returns null for a null input, and each new helper takes the source proxy's
 * settings through __copyFrom rather than changing the source.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HouseConfigurationResponsePrxHelper extends Ice.ObjectPrxHelperBase implements HouseConfigurationResponsePrx
{
    /**
     * A proxy that already implements the interface is returned as is, with no remote call.
     * Otherwise the remote object is asked whether it is a HouseConfigurationResponse, and null is
     * returned if it says no.
     */
    public static HouseConfigurationResponsePrx checkedCast(Ice.ObjectPrx __obj)
    {
        HouseConfigurationResponsePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (HouseConfigurationResponsePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId()))
                {
                    HouseConfigurationResponsePrxHelper __h = new HouseConfigurationResponsePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Works like the one-argument form, except that the context map travels with the ice_isA
     * request.
     */
    public static HouseConfigurationResponsePrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        HouseConfigurationResponsePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (HouseConfigurationResponsePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    HouseConfigurationResponsePrxHelper __h = new HouseConfigurationResponsePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Always checks remotely on the facet proxy, even when the input already has this interface. A
     * missing facet yields null instead of an exception, while any other error from ice_isA still
     * propagates.
     */
    public static HouseConfigurationResponsePrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        HouseConfigurationResponsePrxHelper __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    __d = new HouseConfigurationResponsePrxHelper();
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
     * Facet check as above, with the context map passed along to ice_isA.
     */
    public static HouseConfigurationResponsePrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        HouseConfigurationResponsePrxHelper __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    __d = new HouseConfigurationResponsePrxHelper();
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
     * Makes no remote call, so the object's type is never verified here.
     */
    public static HouseConfigurationResponsePrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        HouseConfigurationResponsePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (HouseConfigurationResponsePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                HouseConfigurationResponsePrxHelper __h = new HouseConfigurationResponsePrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Always returns a new helper on the named facet, without checking that the facet exists.
     */
    public static HouseConfigurationResponsePrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        HouseConfigurationResponsePrxHelper __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            __d = new HouseConfigurationResponsePrxHelper();
            __d.__copyFrom(__bb);
        }
        return __d;
    }

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public static void __write(IceInternal.BasicStream __os, HouseConfigurationResponsePrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * A null proxy read from the stream stays null; any other proxy is wrapped without a type
     * check.
     */
    public static HouseConfigurationResponsePrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            HouseConfigurationResponsePrxHelper result = new HouseConfigurationResponsePrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Supplies the delegate objects that the base proxy class uses to carry out invocations, one
     * factory method for each delegate kind.
     */
    protected Ice._ObjectDelM
    __createDelegateM()
    {
        return new _HouseConfigurationResponseDelM();
    }

    protected Ice._ObjectDelD
    __createDelegateD()
    {
        return new _HouseConfigurationResponseDelD();
    }

    /**
     * Matches the class's own id list; index 0 is the id that checkedCast asks the remote object
     * about.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationResponse",
        "::Ice::Object"
    };
}

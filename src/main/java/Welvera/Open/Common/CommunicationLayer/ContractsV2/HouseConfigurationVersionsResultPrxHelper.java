/*
 * Turns untyped Ice proxies into typed HouseConfigurationVersionsResultPrx proxies and moves them
 * through a BasicStream. The checkedCast overloads confirm the target's type with a remote ice_isA
 * call before wrapping, while uncheckedCast wraps without asking. Each wrapping copies the source
 * proxy into a fresh helper through __copyFrom. A null input gives null on every path, and the two
 * delegate factories supply the objects that the inherited proxy code uses to run invocations.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HouseConfigurationVersionsResultPrxHelper extends Ice.ObjectPrxHelperBase implements HouseConfigurationVersionsResultPrx
{
    /**
     * Only index 0 is read, by ice_staticId. This array is not binary searched, so its order
     * matters only for that index.
     */
    public static final String __ids[] =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationVersionsResult",
        "::Ice::Object"
    };

    public static HouseConfigurationVersionsResultPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the wire comes back as null. Any other proxy is copied into a new helper
        // without checking the remote object's type.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            HouseConfigurationVersionsResultPrxHelper result = new HouseConfigurationVersionsResultPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, HouseConfigurationVersionsResultPrx v)
    {
        __os.writeProxy(v);
    }

    public static HouseConfigurationVersionsResultPrx checkedCast(Ice.ObjectPrx __obj)
    {
        HouseConfigurationVersionsResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // A proxy that already implements the interface, such as one this helper built
                // earlier, is returned as is without any remote call.
                __d = (HouseConfigurationVersionsResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // This is a remote check. A false answer leaves __d null, and a communication
                // failure propagates because only ClassCastException is caught.
                if(__obj.ice_isA(ice_staticId()))
                {
                    HouseConfigurationVersionsResultPrxHelper __h = new HouseConfigurationVersionsResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static HouseConfigurationVersionsResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        HouseConfigurationVersionsResultPrx __d = null;
        if(__obj != null)
        {
            // There is no local cast here: the check always runs remotely on the facet proxy __bb.
            // A missing facet is caught below, so the result is null.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    HouseConfigurationVersionsResultPrxHelper __h = new HouseConfigurationVersionsResultPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    public static HouseConfigurationVersionsResultPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        HouseConfigurationVersionsResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (HouseConfigurationVersionsResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // This matches the plain overload, except that __ctx is sent with the ice_isA
                // request.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    HouseConfigurationVersionsResultPrxHelper __h = new HouseConfigurationVersionsResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static HouseConfigurationVersionsResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        HouseConfigurationVersionsResultPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    HouseConfigurationVersionsResultPrxHelper __h = new HouseConfigurationVersionsResultPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    public static HouseConfigurationVersionsResultPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        HouseConfigurationVersionsResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // Neither path makes a remote call, so a proxy to an object of another type is
                // still wrapped and returned.
                __d = (HouseConfigurationVersionsResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                HouseConfigurationVersionsResultPrxHelper __h = new HouseConfigurationVersionsResultPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static HouseConfigurationVersionsResultPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        HouseConfigurationVersionsResultPrx __d = null;
        if(__obj != null)
        {
            // Always wraps the facet proxy in a new helper, even if __obj already implements the
            // interface.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            HouseConfigurationVersionsResultPrxHelper __h = new HouseConfigurationVersionsResultPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    public static String ice_staticId()
    {
        return __ids[0];
    }

    @Override
    protected Ice._ObjectDelM __createDelegateM()
    {
        // Delegate used for calls that are marshaled and sent to a remote object.
        return new _HouseConfigurationVersionsResultDelM();
    }

    @Override
    protected Ice._ObjectDelD __createDelegateD()
    {
        // Delegate used for direct calls to a servant in the same process.
        return new _HouseConfigurationVersionsResultDelD();
    }

}

/*
 * Turns untyped Ice proxies into HouseConfigurationVersionsV3Prx proxies and reads and writes them
 * on a BasicStream. checkedCast asks the remote object through ice_isA whether it supports the V3
 * id, and uncheckedCast wraps without asking. Both copy the source proxy into a new helper through
 * __copyFrom. Null input gives null on every path, and the delegate factories supply what the
 * inherited proxy code uses to invoke.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HouseConfigurationVersionsV3PrxHelper extends Ice.ObjectPrxHelperBase implements HouseConfigurationVersionsV3Prx
{
    /**
     * ice_staticId reads index 2, the V3 id. This list is not binary searched, so "::Ice::Object"
     * can sit last.
     */
    public static final String __ids[] =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationVersions",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationVersionsV2",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationVersionsV3",
        "::Ice::Object"
    };

    public static HouseConfigurationVersionsV3Prx __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the stream gives null; any other proxy is wrapped with no remote type
        // check.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            HouseConfigurationVersionsV3PrxHelper result = new HouseConfigurationVersionsV3PrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, HouseConfigurationVersionsV3Prx v)
    {
        __os.writeProxy(v);
    }

    public static HouseConfigurationVersionsV3Prx checkedCast(Ice.ObjectPrx __obj)
    {
        HouseConfigurationVersionsV3Prx __d = null;
        if(__obj != null)
        {
            try
            {
                // Only a proxy that already implements V3Prx passes. A V2PrxHelper fails here even
                // when the remote object is a V3, and goes on to the remote check.
                __d = (HouseConfigurationVersionsV3Prx)__obj;
            }
            catch(ClassCastException ex)
            {
                // A false answer leaves __d null; a communication failure propagates, since only
                // ClassCastException is caught.
                if(__obj.ice_isA(ice_staticId()))
                {
                    HouseConfigurationVersionsV3PrxHelper __h = new HouseConfigurationVersionsV3PrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static HouseConfigurationVersionsV3Prx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        HouseConfigurationVersionsV3Prx __d = null;
        if(__obj != null)
        {
            // No local cast: the facet proxy is always checked remotely, and a missing facet is
            // caught below so the result is null.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    HouseConfigurationVersionsV3PrxHelper __h = new HouseConfigurationVersionsV3PrxHelper();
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

    public static HouseConfigurationVersionsV3Prx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        HouseConfigurationVersionsV3Prx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (HouseConfigurationVersionsV3Prx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Identical to the plain overload, except that __ctx travels with the ice_isA
                // request.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    HouseConfigurationVersionsV3PrxHelper __h = new HouseConfigurationVersionsV3PrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static HouseConfigurationVersionsV3Prx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        HouseConfigurationVersionsV3Prx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // Context-carrying check on the facet proxy; a missing facet yields null.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    HouseConfigurationVersionsV3PrxHelper __h = new HouseConfigurationVersionsV3PrxHelper();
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

    public static HouseConfigurationVersionsV3Prx uncheckedCast(Ice.ObjectPrx __obj)
    {
        HouseConfigurationVersionsV3Prx __d = null;
        if(__obj != null)
        {
            try
            {
                // Never asks the remote object, so a proxy to a V2 or any other type is wrapped as
                // V3 all the same.
                __d = (HouseConfigurationVersionsV3Prx)__obj;
            }
            catch(ClassCastException ex)
            {
                HouseConfigurationVersionsV3PrxHelper __h = new HouseConfigurationVersionsV3PrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static HouseConfigurationVersionsV3Prx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        HouseConfigurationVersionsV3Prx __d = null;
        if(__obj != null)
        {
            // Always makes a new helper for the facet proxy, even when __obj already implements
            // V3Prx.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            HouseConfigurationVersionsV3PrxHelper __h = new HouseConfigurationVersionsV3PrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    public static String ice_staticId()
    {
        // Index 2 is the V3 id, and indices 0 and 1 are its ancestor ids; the checked casts send
        // this id to ice_isA.
        return __ids[2];
    }

    @Override
    protected Ice._ObjectDelM __createDelegateM()
    {
        // Delegate for marshaled calls to a remote object.
        return new _HouseConfigurationVersionsV3DelM();
    }

    @Override
    protected Ice._ObjectDelD __createDelegateD()
    {
        // Delegate for direct calls to a servant in the same process.
        return new _HouseConfigurationVersionsV3DelD();
    }

}

/*
 * Turns untyped Ice proxies into HouseConfigurationVersionsV2Prx proxies and reads and writes them
 * on a BasicStream. Checked casts confirm the type through a remote ice_isA call, and unchecked
 * casts wrap at once. Both copy the source into a new helper through __copyFrom. Null input gives
 * null on every path, and the delegate factories supply what the inherited proxy code uses to
 * invoke.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HouseConfigurationVersionsV2PrxHelper extends Ice.ObjectPrxHelperBase implements HouseConfigurationVersionsV2Prx
{
    /**
     * ice_staticId reads index 1, so that position must keep holding the V2 id.
     */
    public static final String __ids[] =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationVersions",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationVersionsV2",
        "::Ice::Object"
    };

    public static HouseConfigurationVersionsV2Prx __read(IceInternal.BasicStream __is)
    {
        // A null proxy read from the stream returns null. Any other proxy is wrapped without
        // checking the remote type.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            HouseConfigurationVersionsV2PrxHelper result = new HouseConfigurationVersionsV2PrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, HouseConfigurationVersionsV2Prx v)
    {
        __os.writeProxy(v);
    }

    public static HouseConfigurationVersionsV2Prx checkedCast(Ice.ObjectPrx __obj)
    {
        HouseConfigurationVersionsV2Prx __d = null;
        if(__obj != null)
        {
            try
            {
                // A HouseConfigurationVersionsV3PrxHelper passes this cast too, since V3Prx
                // extends V2Prx, so narrowing a V3 proxy to V2 costs no remote call.
                __d = (HouseConfigurationVersionsV2Prx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Only proxies of other classes reach the remote ice_isA check. A false answer
                // returns null, and a communication failure propagates.
                if(__obj.ice_isA(ice_staticId()))
                {
                    HouseConfigurationVersionsV2PrxHelper __h = new HouseConfigurationVersionsV2PrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static HouseConfigurationVersionsV2Prx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        HouseConfigurationVersionsV2Prx __d = null;
        if(__obj != null)
        {
            // The facet overloads skip the local cast and always ask the facet proxy remotely. A
            // missing facet is caught below and yields null.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    HouseConfigurationVersionsV2PrxHelper __h = new HouseConfigurationVersionsV2PrxHelper();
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

    public static HouseConfigurationVersionsV2Prx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        HouseConfigurationVersionsV2Prx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (HouseConfigurationVersionsV2Prx)__obj;
            }
            catch(ClassCastException ex)
            {
                // __ctx accompanies the remote ice_isA request; otherwise this matches the plain
                // overload.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    HouseConfigurationVersionsV2PrxHelper __h = new HouseConfigurationVersionsV2PrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static HouseConfigurationVersionsV2Prx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        HouseConfigurationVersionsV2Prx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // Context-carrying check on the facet proxy; a missing facet yields null.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    HouseConfigurationVersionsV2PrxHelper __h = new HouseConfigurationVersionsV2PrxHelper();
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

    public static HouseConfigurationVersionsV2Prx uncheckedCast(Ice.ObjectPrx __obj)
    {
        HouseConfigurationVersionsV2Prx __d = null;
        if(__obj != null)
        {
            try
            {
                // Never contacts the remote object, so a proxy of any other type is wrapped and
                // returned unchecked.
                __d = (HouseConfigurationVersionsV2Prx)__obj;
            }
            catch(ClassCastException ex)
            {
                HouseConfigurationVersionsV2PrxHelper __h = new HouseConfigurationVersionsV2PrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static HouseConfigurationVersionsV2Prx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        HouseConfigurationVersionsV2Prx __d = null;
        if(__obj != null)
        {
            // Always builds a new helper for the facet proxy, even when __obj already implements
            // the interface.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            HouseConfigurationVersionsV2PrxHelper __h = new HouseConfigurationVersionsV2PrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    public static String ice_staticId()
    {
        // This is the id that the checked casts pass to ice_isA.
        return __ids[1];
    }

    @Override
    protected Ice._ObjectDelM __createDelegateM()
    {
        // Delegate for marshaled calls to a remote object.
        return new _HouseConfigurationVersionsV2DelM();
    }

    @Override
    protected Ice._ObjectDelD __createDelegateD()
    {
        // Delegate for direct calls to a servant in the same process.
        return new _HouseConfigurationVersionsV2DelD();
    }

}

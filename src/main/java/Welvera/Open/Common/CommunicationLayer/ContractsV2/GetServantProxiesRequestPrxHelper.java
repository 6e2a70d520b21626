/*
 * Narrows untyped Ice proxies to GetServantProxiesRequestPrx and moves such proxies through a
 * BasicStream. checkedCast confirms the type remotely with ice_isA before wrapping, while
 * uncheckedCast wraps immediately. Either way, the result is a new helper whose state __copyFrom
 * takes from the source proxy, unless the argument already has the typed interface. The facet
 * overloads switch to the named facet first and operate on that proxy.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Helper class for marshaling/unmarshaling GetServantProxiesRequestPrx.
 **/

public final class GetServantProxiesRequestPrxHelper extends Ice.ObjectPrxHelperBase implements GetServantProxiesRequestPrx
{
    /**
     * Ordered with the type's own ID first, unlike GetServantProxiesRequest.__ids, which is sorted
     * for binary search. Both ice_staticId methods still return the same string.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetServantProxiesRequest",
        "::Ice::Object"
    };

    /**
     * An argument already of the typed interface, or null, is returned directly without contacting
     * the server.
     */
    public static GetServantProxiesRequestPrx checkedCast(Ice.ObjectPrx __obj)
    {
        GetServantProxiesRequestPrx __d = null;
        try
        {
            __d = (GetServantProxiesRequestPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // Remote type query. A negative answer yields null rather than an exception.
            if(__obj.ice_isA(ice_staticId()))
            {
                GetServantProxiesRequestPrxHelper __h = new GetServantProxiesRequestPrxHelper();
                // The helper takes over the identity and settings of the checked proxy.
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Like the one-argument form, but the request context accompanies the ice_isA call.
     */
    public static GetServantProxiesRequestPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        GetServantProxiesRequestPrx __d = null;
        try
        {
            __d = (GetServantProxiesRequestPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            if(__obj.ice_isA(ice_staticId(), __ctx))
            {
                GetServantProxiesRequestPrxHelper __h = new GetServantProxiesRequestPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Null is handled before ice_facet is invoked. A new proxy is built for the facet even when
     * the argument is already typed.
     */
    public static GetServantProxiesRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetServantProxiesRequestPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // FacetNotExistException from this check is caught and ignored, so an absent facet
                // produces null, just like a wrong type.
                if(__bb.ice_isA(ice_staticId()))
                {
                    GetServantProxiesRequestPrxHelper __h = new GetServantProxiesRequestPrxHelper();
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

    public static GetServantProxiesRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        GetServantProxiesRequestPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    GetServantProxiesRequestPrxHelper __h = new GetServantProxiesRequestPrxHelper();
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

    /**
     * Makes no remote call. Null or an already typed proxy comes back unchanged, and anything else
     * is wrapped without verification.
     */
    public static GetServantProxiesRequestPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        GetServantProxiesRequestPrx __d = null;
        try
        {
            __d = (GetServantProxiesRequestPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            GetServantProxiesRequestPrxHelper __h = new GetServantProxiesRequestPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    /**
     * Wraps the facet proxy unconditionally. Only a null argument gives null.
     */
    public static GetServantProxiesRequestPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetServantProxiesRequestPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            GetServantProxiesRequestPrxHelper __h = new GetServantProxiesRequestPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * The ID that every checkedCast overload passes to ice_isA.
     */
    public static String ice_staticId()
    {
        return __ids[0];
    }

    @Override
    protected Ice._ObjectDelM __createDelegateM()
    {
        // Returns this type's delegate for marshaled calls. The following method returns the
        // direct-call delegate.
        return new _GetServantProxiesRequestDelM();
    }

    @Override
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _GetServantProxiesRequestDelD();
    }

    public static void __write(IceInternal.BasicStream __os, GetServantProxiesRequestPrx v)
    {
        // Puts the proxy on the stream unchanged.
        __os.writeProxy(v);
    }

    public static GetServantProxiesRequestPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        // Null stays null. Any other proxy is wrapped as the typed interface without a type check.
        if(proxy != null)
        {
            GetServantProxiesRequestPrxHelper result = new GetServantProxiesRequestPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}

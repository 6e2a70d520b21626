/*
 * Converts untyped Ice proxies into GetServantProxiesResultPrx references and reads and writes
 * them on a BasicStream. checkedCast first asks the target, through ice_isA, whether it has this
 * type; uncheckedCast skips that question. When the argument is not already typed, both create a
 * new helper and copy the proxy into it with __copyFrom. The facet variants apply the conversion
 * to the proxy that ice_facet returns for the given facet name.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Helper class for marshaling/unmarshaling GetServantProxiesResultPrx.
 **/

public final class GetServantProxiesResultPrxHelper extends Ice.ObjectPrxHelperBase implements GetServantProxiesResultPrx
{
    /**
     * Own type ID at index 0 for ice_staticId. No search runs over this array, so its order is
     * unconstrained.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetServantProxiesResult",
        "::Ice::Object"
    };

    /**
     * If the argument already implements the typed interface, or is null, it is returned as is and
     * no remote call is made.
     */
    public static GetServantProxiesResultPrx checkedCast(Ice.ObjectPrx __obj)
    {
        GetServantProxiesResultPrx __d = null;
        try
        {
            __d = (GetServantProxiesResultPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // A remote ice_isA call. If the target denies the type, the method returns null.
            if(__obj.ice_isA(ice_staticId()))
            {
                GetServantProxiesResultPrxHelper __h = new GetServantProxiesResultPrxHelper();
                // The new helper refers to the same object as the checked proxy.
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Same flow as the one-argument form, with the context map passed to ice_isA.
     */
    public static GetServantProxiesResultPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        GetServantProxiesResultPrx __d = null;
        try
        {
            __d = (GetServantProxiesResultPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            if(__obj.ice_isA(ice_staticId(), __ctx))
            {
                GetServantProxiesResultPrxHelper __h = new GetServantProxiesResultPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * The explicit null test guards the ice_facet call. Even an already typed argument is replaced
     * by a new facet proxy.
     */
    public static GetServantProxiesResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetServantProxiesResultPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // If the facet does not exist, the FacetNotExistException is swallowed and the
                // result stays null.
                if(__bb.ice_isA(ice_staticId()))
                {
                    GetServantProxiesResultPrxHelper __h = new GetServantProxiesResultPrxHelper();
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

    public static GetServantProxiesResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        GetServantProxiesResultPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    GetServantProxiesResultPrxHelper __h = new GetServantProxiesResultPrxHelper();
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
     * Trusts the caller's knowledge of the type: whatever is not already typed gets wrapped
     * without a remote check.
     */
    public static GetServantProxiesResultPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        GetServantProxiesResultPrx __d = null;
        try
        {
            __d = (GetServantProxiesResultPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            GetServantProxiesResultPrxHelper __h = new GetServantProxiesResultPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    /**
     * Always wraps the facet proxy when the argument is non-null, without verifying the facet.
     */
    public static GetServantProxiesResultPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetServantProxiesResultPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            GetServantProxiesResultPrxHelper __h = new GetServantProxiesResultPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    public static String ice_staticId()
    {
        // Source of the ID compared in every checkedCast.
        return __ids[0];
    }

    @Override
    protected Ice._ObjectDelM __createDelegateM()
    {
        // Delegate for marshaled invocations; the next method returns the direct-call delegate.
        return new _GetServantProxiesResultDelM();
    }

    @Override
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _GetServantProxiesResultDelD();
    }

    public static void __write(IceInternal.BasicStream __os, GetServantProxiesResultPrx v)
    {
        // The proxy goes onto the stream unchanged.
        __os.writeProxy(v);
    }

    public static GetServantProxiesResultPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        // A null proxy is returned as null. A non-null one is wrapped as the typed interface
        // without asking the server.
        if(proxy != null)
        {
            GetServantProxiesResultPrxHelper result = new GetServantProxiesResultPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}

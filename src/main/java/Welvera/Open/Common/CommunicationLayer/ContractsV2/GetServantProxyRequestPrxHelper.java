/*
 * Converts generic Ice proxies into GetServantProxyRequestPrx, and reads or writes such proxies on
 * a BasicStream. Checked casts confirm the type with the remote object through ice_isA before
 * wrapping it. Unchecked casts wrap the proxy without any remote call. Wrapping means creating a
 * new helper and copying the source proxy's state into it with __copyFrom. Facet variants first
 * switch to the named facet. Null input yields null from every cast, and __read returns null for a
 * null proxy.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetServantProxyRequestPrxHelper extends Ice.ObjectPrxHelperBase implements GetServantProxyRequestPrx
{
    public static GetServantProxyRequestPrx checkedCast(Ice.ObjectPrx __obj)
    {
        GetServantProxyRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // A proxy that already implements this interface is returned unchanged, with no
                // remote call; only a failed cast goes on to ice_isA, which contacts the object.
                __d = (GetServantProxyRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // A false answer leaves __d null, so callers must test the result rather than wait
                // for an exception.
                if(__obj.ice_isA(ice_staticId()))
                {
                    GetServantProxyRequestPrxHelper __h = new GetServantProxyRequestPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static GetServantProxyRequestPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        GetServantProxyRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (GetServantProxyRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Same as the plain checked cast, except that the context map travels with the
                // ice_isA request.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    GetServantProxyRequestPrxHelper __h = new GetServantProxyRequestPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static GetServantProxyRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetServantProxyRequestPrx __d = null;
        if(__obj != null)
        {
            // This variant skips the direct Java cast and always asks the facet proxy through
            // ice_isA.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    GetServantProxyRequestPrxHelper __h = new GetServantProxyRequestPrxHelper();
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

    public static GetServantProxyRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        GetServantProxyRequestPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    GetServantProxyRequestPrxHelper __h = new GetServantProxyRequestPrxHelper();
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

    public static GetServantProxyRequestPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        GetServantProxyRequestPrx __d = null;
        try
        {
            // A null __obj passes this cast, so null comes back without being wrapped.
            __d = (GetServantProxyRequestPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // The type is never verified here; the new helper simply copies the untyped proxy.
            GetServantProxyRequestPrxHelper __h = new GetServantProxyRequestPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    public static GetServantProxyRequestPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetServantProxyRequestPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            GetServantProxyRequestPrxHelper __h = new GetServantProxyRequestPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetServantProxyRequest", 
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public static void __write(IceInternal.BasicStream __os, GetServantProxyRequestPrx v)
    {
        __os.writeProxy(v);
    }

    public static GetServantProxyRequestPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the wire yields null; otherwise the decoded proxy is copied into a fresh
        // typed helper.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            GetServantProxyRequestPrxHelper result = new GetServantProxyRequestPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        // Supplies the delegate that the proxy base uses for collocated calls, while
        // __createDelegateM supplies the delegate for marshaled remote calls.
        return new _GetServantProxyRequestDelD();
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _GetServantProxyRequestDelM();
    }
}

/*
 * Converts generic Ice proxies into GetServantProxyResultPrx and moves such proxies through a
 * BasicStream. Checked casts ask the remote object through ice_isA whether it is this type before
 * wrapping it. Unchecked casts wrap it with no remote call. Wrapping copies the source proxy's
 * state into a new helper with __copyFrom. Facet variants first derive a proxy for the named
 * facet. Null input produces null from every cast, and from __read when a null proxy is decoded.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetServantProxyResultPrxHelper extends Ice.ObjectPrxHelperBase implements GetServantProxyResultPrx
{
    public static GetServantProxyResultPrx checkedCast(Ice.ObjectPrx __obj)
    {
        GetServantProxyResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // A proxy that is already typed is returned as is, with no network traffic; only a
                // failed cast triggers the remote ice_isA check.
                __d = (GetServantProxyResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // When the object denies the type, __d stays null; no exception signals the
                // mismatch.
                if(__obj.ice_isA(ice_staticId()))
                {
                    GetServantProxyResultPrxHelper __h = new GetServantProxyResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static GetServantProxyResultPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        GetServantProxyResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (GetServantProxyResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // The context map is sent along with the ice_isA request; otherwise this behaves
                // like the single-argument checked cast.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    GetServantProxyResultPrxHelper __h = new GetServantProxyResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static GetServantProxyResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetServantProxyResultPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // The facet proxy is always checked remotely; no direct Java cast is attempted
                // first.
                if(__bb.ice_isA(ice_staticId()))
                {
                    GetServantProxyResultPrxHelper __h = new GetServantProxyResultPrxHelper();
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

    public static GetServantProxyResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        GetServantProxyResultPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    GetServantProxyResultPrxHelper __h = new GetServantProxyResultPrxHelper();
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

    public static GetServantProxyResultPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        GetServantProxyResultPrx __d = null;
        try
        {
            // A null __obj passes the cast, so null is returned unchanged.
            __d = (GetServantProxyResultPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // Nothing is checked remotely here; the helper just adopts the untyped proxy's state.
            GetServantProxyResultPrxHelper __h = new GetServantProxyResultPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    public static GetServantProxyResultPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetServantProxyResultPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            GetServantProxyResultPrxHelper __h = new GetServantProxyResultPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Here index 0 holds this type's own id, unlike GetServantProxyResult.__ids; nothing in this
     * helper searches the array.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetServantProxyResult", 
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public static void __write(IceInternal.BasicStream __os, GetServantProxyResultPrx v)
    {
        __os.writeProxy(v);
    }

    public static GetServantProxyResultPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy decodes to null; any other proxy is wrapped in a fresh typed helper.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            GetServantProxyResultPrxHelper result = new GetServantProxyResultPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        // Supplies the collocated delegate for the proxy base, while __createDelegateM supplies
        // the delegate for marshaled remote calls.
        return new _GetServantProxyResultDelD();
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _GetServantProxyResultDelM();
    }
}

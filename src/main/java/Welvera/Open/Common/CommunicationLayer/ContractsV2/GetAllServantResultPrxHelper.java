/*
 * Converts untyped Ice proxies into GetAllServantResultPrx references and moves such proxies on
 * and off a BasicStream. Each cast first tries a plain Java cast and otherwise wraps a copy of the
 * proxy in a new helper. The checked forms ask the remote object through ice_isA before wrapping,
 * while the unchecked forms wrap without any remote call. The type id at __ids[0] is the one every
 * ice_isA check sends. The two protected methods override base-class hooks that create the
 * delegates for collocated and marshaled calls.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetAllServantResultPrxHelper extends Ice.ObjectPrxHelperBase implements GetAllServantResultPrx
{
    /**
     * The most-derived id comes first, and ice_staticId returns index 0, so reordering these
     * entries would change the id that every ice_isA check sends.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetAllServantResult",
        "::Ice::Object"
    };

    /**
     * A null proxy on the wire comes back as null; otherwise the decoded proxy is copied into a
     * fresh helper so the caller gets the typed interface.
     */
    public static GetAllServantResultPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            GetAllServantResultPrxHelper result = new GetAllServantResultPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, GetAllServantResultPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * A proxy that already implements the interface is returned unchanged with no remote call. Any
     * other non-null proxy costs one ice_isA round trip and yields null when the target does not
     * support the type. A null argument returns null.
     */
    public static GetAllServantResultPrx checkedCast(Ice.ObjectPrx __obj)
    {
        GetAllServantResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (GetAllServantResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId()))
                {
                    GetAllServantResultPrxHelper __h = new GetAllServantResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Unlike the one-argument form, this always contacts the server, because ice_facet yields a
     * different proxy. A missing facet is swallowed and gives null rather than an exception.
     */
    public static GetAllServantResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetAllServantResultPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    GetAllServantResultPrxHelper __h = new GetAllServantResultPrxHelper();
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
     * Behaves like the one-argument form, except that the context map travels with the ice_isA
     * request.
     */
    public static GetAllServantResultPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        GetAllServantResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (GetAllServantResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    GetAllServantResultPrxHelper __h = new GetAllServantResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static GetAllServantResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        GetAllServantResultPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    GetAllServantResultPrxHelper __h = new GetAllServantResultPrxHelper();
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

    public static String ice_staticId()
    {
        return __ids[0];
    }

    /**
     * Never contacts the server: any non-null proxy that is not already typed gets wrapped, so a
     * wrong type only shows up on the first real call.
     */
    public static GetAllServantResultPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        GetAllServantResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (GetAllServantResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                GetAllServantResultPrxHelper __h = new GetAllServantResultPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Always builds a new helper around the facet proxy, even when the input already implements
     * the interface.
     */
    public static GetAllServantResultPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetAllServantResultPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            GetAllServantResultPrxHelper __h = new GetAllServantResultPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Supplies the delegate for direct, collocated invocations; __createDelegateM below supplies
     * the one for marshaled invocations.
     */
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _GetAllServantResultDelD();
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _GetAllServantResultDelM();
    }
}

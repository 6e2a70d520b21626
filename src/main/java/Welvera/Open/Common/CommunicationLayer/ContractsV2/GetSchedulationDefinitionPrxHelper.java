/*
 * Turns generic Ice proxies into GetSchedulationDefinitionPrx and marshals such proxies on the
 * basic stream. The checked casts verify the type with an ice_isA round trip, optionally on a
 * facet or with a request context. The unchecked casts wrap the proxy without contacting the
 * target. Each wrapper copies the source proxy's settings through __copyFrom into a new helper.
 * The delegate factories supply marshalled or collocated invocation.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetSchedulationDefinitionPrxHelper extends Ice.ObjectPrxHelperBase implements GetSchedulationDefinitionPrx
{
    /**
     * Returns null for a null input, and also when the remote object denies being this type.
     */
    public static GetSchedulationDefinitionPrx checkedCast(Ice.ObjectPrx __obj)
    {
        GetSchedulationDefinitionPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // An already typed proxy is returned unchanged without any remote call.
                __d = (GetSchedulationDefinitionPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // This is the only step that contacts the target, so it can raise communication
                // exceptions.
                if(__obj.ice_isA(ice_staticId()))
                {
                    GetSchedulationDefinitionPrxHelper __h = new GetSchedulationDefinitionPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Always checks through the facet proxy, because switching facet may reach a different
     * servant.
     */
    public static GetSchedulationDefinitionPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetSchedulationDefinitionPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // A FacetNotExistException from this call is swallowed below, and the method then
                // returns null.
                if(__bb.ice_isA(ice_staticId()))
                {
                    GetSchedulationDefinitionPrxHelper __h = new GetSchedulationDefinitionPrxHelper();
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
     * Like the plain checked cast, but the given context map is sent with the ice_isA request.
     */
    public static GetSchedulationDefinitionPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        GetSchedulationDefinitionPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (GetSchedulationDefinitionPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    GetSchedulationDefinitionPrxHelper __h = new GetSchedulationDefinitionPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Facet switch plus context; a missing facet still gives null rather than an exception.
     */
    public static GetSchedulationDefinitionPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        GetSchedulationDefinitionPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    GetSchedulationDefinitionPrxHelper __h = new GetSchedulationDefinitionPrxHelper();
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
     * Performs no verification, so a type mismatch only shows up when an operation is invoked
     * later.
     */
    public static GetSchedulationDefinitionPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        GetSchedulationDefinitionPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (GetSchedulationDefinitionPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                GetSchedulationDefinitionPrxHelper __h = new GetSchedulationDefinitionPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Builds a new helper around the facet proxy without contacting the target.
     */
    public static GetSchedulationDefinitionPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetSchedulationDefinitionPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            GetSchedulationDefinitionPrxHelper __h = new GetSchedulationDefinitionPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Index 0 holds this type's id and is read only by ice_staticId.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetSchedulationDefinition",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    /**
     * Delegate used for marshalled, non-collocated invocation.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _GetSchedulationDefinitionDelM();
    }

    /**
     * Delegate used for direct calls to a collocated servant.
     */
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _GetSchedulationDefinitionDelD();
    }

    public static void __write(IceInternal.BasicStream __os, GetSchedulationDefinitionPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * A null proxy from the stream stays null; otherwise it is wrapped without a type check.
     */
    public static GetSchedulationDefinitionPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            GetSchedulationDefinitionPrxHelper result = new GetSchedulationDefinitionPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}

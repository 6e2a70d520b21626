/*
 * Converts plain Ice proxies into GetCalendarDefinitionResultPrx and reads or writes them on a
 * BasicStream. checkedCast verifies the target with a remote ice_isA call unless the proxy already
 * has the typed interface, uncheckedCast wraps without checking, and the facet overloads first
 * derive a facet proxy through ice_facet. When wrapping is needed, the result is a new helper
 * filled by __copyFrom from the source proxy. A null source always yields null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetCalendarDefinitionResultPrxHelper extends Ice.ObjectPrxHelperBase implements GetCalendarDefinitionResultPrx
{
    /**
     * Example: a proxy that is already a GetCalendarDefinitionResultPrx comes straight back; a
     * plain ObjectPrx triggers ice_isA, and a false answer gives null instead of an exception.
     */
    public static GetCalendarDefinitionResultPrx checkedCast(Ice.ObjectPrx __obj)
    {
        GetCalendarDefinitionResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (GetCalendarDefinitionResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId()))
                {
                    GetCalendarDefinitionResultPrxHelper __h = new GetCalendarDefinitionResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * The context map is sent with the ice_isA request.
     */
    public static GetCalendarDefinitionResultPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        GetCalendarDefinitionResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (GetCalendarDefinitionResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    GetCalendarDefinitionResultPrxHelper __h = new GetCalendarDefinitionResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * There is no shortcut cast here: the facet proxy is always checked remotely, and
     * FacetNotExistException is swallowed so an absent facet returns null.
     */
    public static GetCalendarDefinitionResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetCalendarDefinitionResultPrxHelper __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    __d = new GetCalendarDefinitionResultPrxHelper();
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
     * Context-carrying variant of the facet check, with the same null result for an absent facet
     * or a wrong type.
     */
    public static GetCalendarDefinitionResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        GetCalendarDefinitionResultPrxHelper __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    __d = new GetCalendarDefinitionResultPrxHelper();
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
     * Makes no network call, so a mismatched remote type is not noticed by this method.
     */
    public static GetCalendarDefinitionResultPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        GetCalendarDefinitionResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (GetCalendarDefinitionResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                GetCalendarDefinitionResultPrxHelper __h = new GetCalendarDefinitionResultPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Builds the facet proxy and wraps it unchecked, so neither the facet nor the type is
     * verified.
     */
    public static GetCalendarDefinitionResultPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetCalendarDefinitionResultPrxHelper __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            __d = new GetCalendarDefinitionResultPrxHelper();
            __d.__copyFrom(__bb);
        }
        return __d;
    }

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public static final String[] __ids = 
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetCalendarDefinitionResult",
        "::Ice::Object"
    };

    /**
     * Reads a proxy from the stream; null stays null, and anything else is wrapped in a new helper
     * without verification.
     */
    public static GetCalendarDefinitionResultPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            GetCalendarDefinitionResultPrxHelper result = new GetCalendarDefinitionResultPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Writes the proxy through the stream's writeProxy; reading it back goes through __read above.
     */
    public static void __write(IceInternal.BasicStream __os, GetCalendarDefinitionResultPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * These hooks supply the DelM and DelD delegate objects that the base helper uses for this
     * type.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _GetCalendarDefinitionResultDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _GetCalendarDefinitionResultDelD();
    }

}

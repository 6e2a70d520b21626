/*
 * Turns generic Ice proxies into typed GetAutomationsPropertiesRequestPrx proxies and moves them
 * through a BasicStream. checkedCast confirms the type with the remote object's ice_isA before
 * wrapping, uncheckedCast wraps without asking, and the facet variants first switch the proxy to
 * the named facet. When wrapping is needed, a new helper is filled by __copyFrom, so the source
 * proxy is left as it was. Each method returns null for a null input.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetAutomationsPropertiesRequestPrxHelper extends Ice.ObjectPrxHelperBase implements GetAutomationsPropertiesRequestPrx
{
    /**
     * If the proxy already implements the typed interface it is returned as is, with no remote
     * call; only a failed Java cast leads to the ice_isA round trip, and a false answer leaves
     * null.
     */
    public static GetAutomationsPropertiesRequestPrx checkedCast(Ice.ObjectPrx __obj)
    {
        GetAutomationsPropertiesRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (GetAutomationsPropertiesRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId()))
                {
                    GetAutomationsPropertiesRequestPrxHelper __h = new GetAutomationsPropertiesRequestPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Same as the one-argument form, but the context map is sent with the ice_isA request.
     */
    public static GetAutomationsPropertiesRequestPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        GetAutomationsPropertiesRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (GetAutomationsPropertiesRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    GetAutomationsPropertiesRequestPrxHelper __h = new GetAutomationsPropertiesRequestPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * There is no shortcut cast here: the proxy from ice_facet is always checked remotely. A
     * missing facet is caught and reported as null, the same as a type mismatch.
     */
    public static GetAutomationsPropertiesRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetAutomationsPropertiesRequestPrxHelper __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    __d = new GetAutomationsPropertiesRequestPrxHelper();
                    __d.__copyFrom(__bb);
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    public static GetAutomationsPropertiesRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        GetAutomationsPropertiesRequestPrxHelper __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    __d = new GetAutomationsPropertiesRequestPrxHelper();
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
     * Never contacts the remote object, so the result is not checked against the remote type.
     */
    public static GetAutomationsPropertiesRequestPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        GetAutomationsPropertiesRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (GetAutomationsPropertiesRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                GetAutomationsPropertiesRequestPrxHelper __h = new GetAutomationsPropertiesRequestPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Wraps the facet proxy without any check, so a facet that does not exist is not detected
     * here.
     */
    public static GetAutomationsPropertiesRequestPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetAutomationsPropertiesRequestPrxHelper __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            __d = new GetAutomationsPropertiesRequestPrxHelper();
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
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetAutomationsPropertiesRequest",
        "::Ice::Object"
    };

    /**
     * A null proxy on the wire becomes null; otherwise a new typed helper is built from the read
     * proxy without a remote check.
     */
    public static GetAutomationsPropertiesRequestPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            GetAutomationsPropertiesRequestPrxHelper result = new GetAutomationsPropertiesRequestPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, GetAutomationsPropertiesRequestPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * These hooks supply this type's DelM and DelD delegate objects to the base helper.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _GetAutomationsPropertiesRequestDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _GetAutomationsPropertiesRequestDelD();
    }

}

/*
 * Narrows general Ice proxies to GetProfileItemsRequestPrx and moves them through a BasicStream. A
 * checkedCast overload accepts a proxy that already has this interface as it is. Otherwise it asks
 * the target through ice_isA for the GetProfileItemsRequest id and returns null on a negative
 * answer. The facet overloads always switch to the named facet and then ask. The uncheckedCast
 * overloads never ask the target. The static __write and __read put and take the proxy.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetProfileItemsRequestPrxHelper extends Ice.ObjectPrxHelperBase implements GetProfileItemsRequestPrx
{
    public static GetProfileItemsRequestPrx
    checkedCast(Ice.ObjectPrx __obj)
    {
        GetProfileItemsRequestPrx __d = null;
        try
        {
            // The cast also succeeds for null, so checkedCast(null) returns null without an
            // exception.
            __d = (GetProfileItemsRequestPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // This is reached only when the Java cast fails, and __obj is wrapped only if the
            // target confirms the type id.
            if(__obj.ice_isA(ice_staticId()))
            {
                GetProfileItemsRequestPrxHelper __h = new GetProfileItemsRequestPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static GetProfileItemsRequestPrx
    checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        GetProfileItemsRequestPrx __d = null;
        try
        {
            __d = (GetProfileItemsRequestPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // The __ctx map is sent along with the ice_isA request; otherwise this works like
            // checkedCast(__obj).
            if(__obj.ice_isA(ice_staticId(), __ctx))
            {
                GetProfileItemsRequestPrxHelper __h = new GetProfileItemsRequestPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static GetProfileItemsRequestPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetProfileItemsRequestPrx __d = null;
        if(__obj != null)
        {
            // ice_facet gives a proxy for facet __facet of the same object, and it is that proxy,
            // not __obj, that is checked and wrapped.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // A FacetNotExistException from this call is swallowed, so an absent facet gives
                // null just as a wrong type does.
                if(__bb.ice_isA(ice_staticId()))
                {
                    GetProfileItemsRequestPrxHelper __h = new GetProfileItemsRequestPrxHelper();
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

    public static GetProfileItemsRequestPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        GetProfileItemsRequestPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // Same facet check as above, with __ctx sent on the ice_isA request.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    GetProfileItemsRequestPrxHelper __h = new GetProfileItemsRequestPrxHelper();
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

    public static GetProfileItemsRequestPrx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        GetProfileItemsRequestPrx __d = null;
        try
        {
            __d = (GetProfileItemsRequestPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // Any proxy not already of this interface is wrapped without asking the target, so the
            // result may point at an object of another type.
            GetProfileItemsRequestPrxHelper __h = new GetProfileItemsRequestPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    public static GetProfileItemsRequestPrx
    uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetProfileItemsRequestPrx __d = null;
        // A null __obj returns null; otherwise the facet proxy is wrapped with no cast attempt and
        // no remote check.
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            GetProfileItemsRequestPrxHelper __h = new GetProfileItemsRequestPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * ice_staticId reads index 0, so that entry must remain this type's own id.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetProfileItemsRequest",
        "::Ice::Object"
    };

    public static String
    ice_staticId()
    {
        return __ids[0];
    }

    /**
     * Ice.ObjectPrxHelperBase calls this to create the delegate for marshaled calls; the D variant
     * below serves direct, collocated calls.
     */
    protected Ice._ObjectDelM
    __createDelegateM()
    {
        return new _GetProfileItemsRequestDelM();
    }

    protected Ice._ObjectDelD
    __createDelegateD()
    {
        return new _GetProfileItemsRequestDelD();
    }

    public static void
    __write(IceInternal.BasicStream __os, GetProfileItemsRequestPrx v)
    {
        __os.writeProxy(v);
    }

    public static GetProfileItemsRequestPrx
    __read(IceInternal.BasicStream __is)
    {
        // A null proxy reads back as null; any other proxy is wrapped unchecked in a new helper.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            GetProfileItemsRequestPrxHelper result = new GetProfileItemsRequestPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}

/*
 * Produces GetHistoryItemDataRequestPrx instances from untyped Ice proxies and carries them across
 * a BasicStream. Whenever a typed proxy must be made, a new helper is created and filled by
 * __copyFrom, so it points at the same object as the input proxy. The checked casts verify the
 * type with ice_isA, the unchecked casts rely on the caller, and the facet forms retarget to the
 * named facet before anything else. The two delegate factories supply the base class with the
 * objects that carry out calls.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import java.util.Map;

public final class GetHistoryItemDataRequestPrxHelper extends Ice.ObjectPrxHelperBase implements GetHistoryItemDataRequestPrx
{
    /**
     * A null proxy read from the stream gives null; any other proxy is wrapped in a fresh helper.
     */
    public static GetHistoryItemDataRequestPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            GetHistoryItemDataRequestPrxHelper result = new GetHistoryItemDataRequestPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Written untyped; __read on the other side restores the typed wrapper.
     */
    public static void __write(IceInternal.BasicStream __os, GetHistoryItemDataRequestPrx v)
    {
        __os.writeProxy(v);
    }

    public static GetHistoryItemDataRequestPrx checkedCast(Ice.ObjectPrx __obj)
    {
        GetHistoryItemDataRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // Fast path: a proxy already of this interface is returned without contacting the
                // target.
                __d = (GetHistoryItemDataRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // When the Java cast fails, the target decides through ice_isA; a false answer
                // gives null.
                if(__obj.ice_isA(ice_staticId()))
                {
                    GetHistoryItemDataRequestPrxHelper __h = new GetHistoryItemDataRequestPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static GetHistoryItemDataRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetHistoryItemDataRequestPrx __d = null;
        if(__obj != null)
        {
            // No local cast here; ice_facet yields a proxy for another facet, and that proxy is
            // always checked remotely.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // FacetNotExistException is caught and ignored, so a missing facet returns null
            // instead of an exception.
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    GetHistoryItemDataRequestPrxHelper __h = new GetHistoryItemDataRequestPrxHelper();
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

    public static GetHistoryItemDataRequestPrx checkedCast(Ice.ObjectPrx __obj, Map<String, String> __ctx)
    {
        GetHistoryItemDataRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (GetHistoryItemDataRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Identical to the one-argument check, except that the context map is passed to
                // ice_isA.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    GetHistoryItemDataRequestPrxHelper __h = new GetHistoryItemDataRequestPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static GetHistoryItemDataRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet, Map<String, String> __ctx)
    {
        GetHistoryItemDataRequestPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // Facet and context combined: the facet proxy is checked with the context
                // attached, and a missing facet again gives null.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    GetHistoryItemDataRequestPrxHelper __h = new GetHistoryItemDataRequestPrxHelper();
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

    public static GetHistoryItemDataRequestPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        GetHistoryItemDataRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (GetHistoryItemDataRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // No remote check: any proxy that is not already typed is wrapped as it is.
                GetHistoryItemDataRequestPrxHelper __h = new GetHistoryItemDataRequestPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static GetHistoryItemDataRequestPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetHistoryItemDataRequestPrx __d = null;
        if(__obj != null)
        {
            // Wraps the facet proxy without a check; only a null __obj yields null.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            GetHistoryItemDataRequestPrxHelper __h = new GetHistoryItemDataRequestPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Entry 0 is this type's id, returned by ice_staticId and used by the checked casts.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetHistoryItemDataRequest",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    @Override
    protected Ice._ObjectDelM __createDelegateM()
    {
        // Delegate for calls that go through marshalling.
        return new _GetHistoryItemDataRequestDelM();
    }

    @Override
    protected Ice._ObjectDelD __createDelegateD()
    {
        // Delegate for direct, collocated calls.
        return new _GetHistoryItemDataRequestDelD();
    }
}

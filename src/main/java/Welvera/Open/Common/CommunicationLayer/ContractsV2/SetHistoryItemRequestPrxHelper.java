/*
 * Turns generic Ice proxies into SetHistoryItemRequestPrx proxies and carries them through a
 * stream. checkedCast asks the target through ice_isA whether it has this type and yields null
 * when it does not. uncheckedCast wraps the proxy without asking. Each variant returns null for a
 * null input. Wrapping always creates a new helper that takes over the source proxy with
 * __copyFrom.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SetHistoryItemRequestPrxHelper extends Ice.ObjectPrxHelperBase implements SetHistoryItemRequestPrx
{
    /**
     * A proxy that already implements the interface comes back through a plain Java cast with no
     * remote call, so only the ClassCastException path contacts the target.
     */
    public static SetHistoryItemRequestPrx checkedCast(Ice.ObjectPrx __obj)
    {
        SetHistoryItemRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (SetHistoryItemRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // A false answer leaves __d null, so callers must test the result instead of
                // waiting for an exception.
                if(__obj.ice_isA(ice_staticId()))
                {
                    SetHistoryItemRequestPrxHelper __h = new SetHistoryItemRequestPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Behaves like the one-argument form, but __ctx is sent with the ice_isA request.
     */
    public static SetHistoryItemRequestPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        SetHistoryItemRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (SetHistoryItemRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    SetHistoryItemRequestPrxHelper __h = new SetHistoryItemRequestPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static SetHistoryItemRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SetHistoryItemRequestPrx __d = null;
        if(__obj != null)
        {
            // The Java-cast shortcut is skipped because a typed __obj stands for its own facet,
            // not __facet, so the facet proxy is always checked remotely.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // A missing facet is caught and ends as null, just like a type mismatch.
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    SetHistoryItemRequestPrxHelper __h = new SetHistoryItemRequestPrxHelper();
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

    public static SetHistoryItemRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        SetHistoryItemRequestPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    SetHistoryItemRequestPrxHelper __h = new SetHistoryItemRequestPrxHelper();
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
     * The target is never contacted, so the type is assumed rather than checked.
     */
    public static SetHistoryItemRequestPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        SetHistoryItemRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (SetHistoryItemRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                SetHistoryItemRequestPrxHelper __h = new SetHistoryItemRequestPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static SetHistoryItemRequestPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SetHistoryItemRequestPrx __d = null;
        if(__obj != null)
        {
            // A new helper is always built here, because the facet proxy is a different proxy from
            // __obj.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            SetHistoryItemRequestPrxHelper __h = new SetHistoryItemRequestPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * The own id comes first, so ice_staticId reads index 0.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SetHistoryItemRequest",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public static void __write(IceInternal.BasicStream __os, SetHistoryItemRequestPrx v)
    {
        __os.writeProxy(v);
    }

    public static SetHistoryItemRequestPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the stream gives null, not an empty helper.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            SetHistoryItemRequestPrxHelper result = new SetHistoryItemRequestPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Hooks the base class uses to create the delegate that carries calls, marshaled for remote
     * targets and direct for collocated ones.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _SetHistoryItemRequestDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _SetHistoryItemRequestDelD();
    }

}

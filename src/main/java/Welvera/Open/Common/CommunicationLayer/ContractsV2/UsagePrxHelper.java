/*
 * Casts generic proxies to UsagePrx and reads or writes them on a BasicStream. The Java cast
 * shortcut is tried first when no facet is given. Failing that, a new UsagePrxHelper copies the
 * proxy's state through __copyFrom. The checked variants first have the target confirm the Usage
 * id through ice_isA, while the unchecked ones wrap without asking. Null input maps to null
 * throughout.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class UsagePrxHelper extends Ice.ObjectPrxHelperBase implements UsagePrx
{
    /**
     * Returns null for a null proxy; otherwise it wraps a copy in a new helper.
     */
    public static UsagePrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            UsagePrxHelper result = new UsagePrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, UsagePrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Example: a HistoryItemPrx whose object is really a Usage fails the Java cast, ice_isA then
     * returns true for the Usage id, and a new UsagePrxHelper is returned.
     */
    public static UsagePrx checkedCast(Ice.ObjectPrx __obj)
    {
        UsagePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (UsagePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId()))
                {
                    UsagePrxHelper __h = new UsagePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * No shortcut here, because the facet proxy always differs from __obj; if ice_isA throws
     * FacetNotExistException, the exception is swallowed and null is returned.
     */
    public static UsagePrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        UsagePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    UsagePrxHelper __h = new UsagePrxHelper();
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
     * Behaves like the single-argument checkedCast, but __ctx goes along with the ice_isA request.
     */
    public static UsagePrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        UsagePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (UsagePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    UsagePrxHelper __h = new UsagePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Combines the facet lookup with the context map; a missing facet still gives null.
     */
    public static UsagePrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        UsagePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    UsagePrxHelper __h = new UsagePrxHelper();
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
     * Never contacts the object, so a proxy to some other type still comes back as UsagePrx.
     */
    public static UsagePrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        UsagePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (UsagePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                UsagePrxHelper __h = new UsagePrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Wraps the facet proxy directly, with neither a cast nor a remote check.
     */
    public static UsagePrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        UsagePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            UsagePrxHelper __h = new UsagePrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * The Usage id sits at index 1, after HistoryItem; moving entries would change the id that
     * ice_staticId returns and the checked casts query.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryItem",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::Usage",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Each call returns a new delegate instance for the base proxy class to use.
     */
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _UsageDelD();
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _UsageDelM();
    }
}

/*
 * Produces WeekHistoryPrx proxies from generic ones and reads or writes them on a BasicStream.
 * Without a facet, a Java cast is tried first, and only its failure leads to a new
 * WeekHistoryPrxHelper filled by __copyFrom. The checked casts require ice_isA to confirm the
 * WeekHistory id before wrapping, and a missing facet quietly gives null. The unchecked casts wrap
 * without any remote call. Every method returns null when given a null proxy.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class WeekHistoryPrxHelper extends Ice.ObjectPrxHelperBase implements WeekHistoryPrx
{
    /**
     * A null proxy on the stream becomes null; any other proxy is copied into a fresh helper.
     */
    public static WeekHistoryPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            WeekHistoryPrxHelper result = new WeekHistoryPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, WeekHistoryPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Example: a TimeProgramItemPrx that points at a WeekHistory fails the Java cast, passes
     * ice_isA, and is returned wrapped in a new helper; if ice_isA fails, the result is null.
     */
    public static WeekHistoryPrx checkedCast(Ice.ObjectPrx __obj)
    {
        WeekHistoryPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (WeekHistoryPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId()))
                {
                    WeekHistoryPrxHelper __h = new WeekHistoryPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * The facet proxy is never an instance of this helper, so the remote check always runs;
     * FacetNotExistException is caught and leaves the result null.
     */
    public static WeekHistoryPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        WeekHistoryPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    WeekHistoryPrxHelper __h = new WeekHistoryPrxHelper();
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
     * Same shortcut and check as the one-argument version, with __ctx sent along on the ice_isA
     * call.
     */
    public static WeekHistoryPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        WeekHistoryPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (WeekHistoryPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    WeekHistoryPrxHelper __h = new WeekHistoryPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Facet and context together; the outcome when the facet is missing is again null.
     */
    public static WeekHistoryPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        WeekHistoryPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    WeekHistoryPrxHelper __h = new WeekHistoryPrxHelper();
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
     * Performs no check: a failed Java cast still leads to a wrapped proxy, trusting the caller's
     * claim about the type.
     */
    public static WeekHistoryPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        WeekHistoryPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (WeekHistoryPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                WeekHistoryPrxHelper __h = new WeekHistoryPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Always wraps the facet proxy, without a cast attempt and without a remote check.
     */
    public static WeekHistoryPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        WeekHistoryPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            WeekHistoryPrxHelper __h = new WeekHistoryPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Unlike WeekHistory.__ids, this array is not sorted; here only ice_staticId reads it, taking
     * the WeekHistory id from index 1.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramItem",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::WeekHistory",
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
        return new _WeekHistoryDelD();
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _WeekHistoryDelM();
    }
}

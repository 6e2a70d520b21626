/*
 * Converts untyped Ice proxies into JournalFiltersRequestPrx proxies and moves them on streams.
 * The checked casts ask the target through ice_isA whether it supports the JournalFiltersRequest
 * type, while the unchecked casts wrap without asking. Every overload returns null when given
 * null. When wrapping is needed, __copyFrom copies the source proxy's settings into a fresh
 * helper. __read and __write carry the proxy on a BasicStream, and the delegate factories at the
 * end supply what the base proxy class uses to send invocations.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class JournalFiltersRequestPrxHelper extends Ice.ObjectPrxHelperBase implements JournalFiltersRequestPrx
{
    public static JournalFiltersRequestPrx checkedCast(Ice.ObjectPrx __obj)
    {
        JournalFiltersRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // A proxy that already implements this interface is returned unchanged, without
                // contacting the target.
                __d = (JournalFiltersRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Otherwise the target is asked about the JournalFiltersRequest id; if it says no,
                // null is returned rather than an exception thrown.
                if(__obj.ice_isA(ice_staticId()))
                {
                    JournalFiltersRequestPrxHelper __h = new JournalFiltersRequestPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static JournalFiltersRequestPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        JournalFiltersRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (JournalFiltersRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Identical to the single-argument cast, except that the context map is sent with
                // the ice_isA request.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    JournalFiltersRequestPrxHelper __h = new JournalFiltersRequestPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static JournalFiltersRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        JournalFiltersRequestPrx __d = null;
        if(__obj != null)
        {
            // The facet variants never try the local cast; they always query the target through
            // the facet proxy.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // If the target has no such facet, FacetNotExistException is swallowed and null is
            // returned, the same as for a type mismatch.
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    JournalFiltersRequestPrxHelper __h = new JournalFiltersRequestPrxHelper();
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

    public static JournalFiltersRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        JournalFiltersRequestPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // Sends the context map with the type query on the facet proxy.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    JournalFiltersRequestPrxHelper __h = new JournalFiltersRequestPrxHelper();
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

    public static JournalFiltersRequestPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        JournalFiltersRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (JournalFiltersRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // The target is never consulted, so a proxy whose target has a different type
                // passes this cast unnoticed.
                JournalFiltersRequestPrxHelper __h = new JournalFiltersRequestPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static JournalFiltersRequestPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        JournalFiltersRequestPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // Wraps the facet proxy directly, with neither a local cast nor a remote check.
            JournalFiltersRequestPrxHelper __h = new JournalFiltersRequestPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * The first entry is the JournalFiltersRequest type id that ice_staticId returns and that the
     * checked casts test for.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::JournalFiltersRequest",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public static JournalFiltersRequestPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy read from the stream is returned as null; any other proxy is wrapped in a
        // typed helper.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            JournalFiltersRequestPrxHelper result = new JournalFiltersRequestPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, JournalFiltersRequestPrx v)
    {
        // The typed proxy is an ObjectPrx, so it is written like any other proxy.
        __os.writeProxy(v);
    }

    /**
     * Builds the delegate for marshaled invocations; __createDelegateD below builds the one for
     * direct in-process dispatch.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _JournalFiltersRequestDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _JournalFiltersRequestDelD();
    }
}

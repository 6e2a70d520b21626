/*
 * Converts generic Ice proxies into typed JournalItemPrx proxies and moves them on and off a
 * BasicStream. The checkedCast overloads ask the remote object through ice_isA before they wrap
 * it. uncheckedCast wraps without asking. The facet overloads first retarget the proxy to a named
 * facet. Each successful path builds a fresh helper and fills it from the source proxy with
 * __copyFrom, and every type check uses the JournalItem id kept at __ids[0].
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class JournalItemPrxHelper extends Ice.ObjectPrxHelperBase implements JournalItemPrx
{
    /**
     * Returns b itself, with no remote call, when the Java cast shows it already implements the
     * interface. Otherwise it wraps b only if ice_isA says yes, so a null or non-matching object
     * gives null. Only ClassCastException is caught, so a failed ice_isA request reaches the
     * caller.
     */
    public static JournalItemPrx
    checkedCast(Ice.ObjectPrx b)
    {
        JournalItemPrx r = null;
        if(b != null)
        {
            try
            {
                r = (JournalItemPrx)b;
            }
            catch(ClassCastException ex)
            {
                if(b.ice_isA(ice_staticId()))
                {
                    JournalItemPrxHelper helper = new JournalItemPrxHelper();
                    helper.__copyFrom(b);
                    r = helper;
                }
            }
        }
        return r;
    }

    /**
     * Works like the one-argument form, except that the context map travels with the ice_isA
     * request.
     */
    public static JournalItemPrx
    checkedCast(Ice.ObjectPrx b, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        JournalItemPrx r = null;
        if(b != null)
        {
            try
            {
                r = (JournalItemPrx)b;
            }
            catch(ClassCastException ex)
            {
                if(b.ice_isA(ice_staticId(), __ctx))
                {
                    JournalItemPrxHelper helper = new JournalItemPrxHelper();
                    helper.__copyFrom(b);
                    r = helper;
                }
            }
        }
        return r;
    }

    /**
     * Always queries the facet named f, even when b is already typed. A FacetNotExistException is
     * swallowed and leaves the result null.
     */
    public static JournalItemPrx
    checkedCast(Ice.ObjectPrx b, java.lang.String f)
    {
        JournalItemPrxHelper r = null;
        if(b != null)
        {
            Ice.ObjectPrx bb = b.ice_facet(f);
            try
            {
                if(bb.ice_isA(ice_staticId()))
                {
                    r = new JournalItemPrxHelper();
                    r.__copyFrom(bb);
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return r;
    }

    public static JournalItemPrx
    checkedCast(Ice.ObjectPrx b, java.lang.String f, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        JournalItemPrxHelper r = null;
        if(b != null)
        {
            Ice.ObjectPrx bb = b.ice_facet(f);
            try
            {
                if(bb.ice_isA(ice_staticId(), __ctx))
                {
                    r = new JournalItemPrxHelper();
                    r.__copyFrom(bb);
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return r;
    }

    /**
     * Never contacts the object: a proxy that fails the Java cast is wrapped anyway, so the caller
     * vouches for its type.
     */
    public static JournalItemPrx
    uncheckedCast(Ice.ObjectPrx b)
    {
        JournalItemPrx r = null;
        if(b != null)
        {
            try
            {
                r = (JournalItemPrx)b;
            }
            catch(ClassCastException ex)
            {
                JournalItemPrxHelper helper = new JournalItemPrxHelper();
                helper.__copyFrom(b);
                r = helper;
            }
        }
        return r;
    }

    /**
     * Wraps the facet proxy without checking that the facet exists or has this type.
     */
    public static JournalItemPrx
    uncheckedCast(Ice.ObjectPrx b, java.lang.String f)
    {
        JournalItemPrxHelper r = null;
        if(b != null)
        {
            Ice.ObjectPrx bb = b.ice_facet(f);
            r = new JournalItemPrxHelper();
            r.__copyFrom(bb);
        }
        return r;
    }

    public static final java.lang.String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::JournalItem",
        "::Ice::Object"
    };

    public static java.lang.String
    ice_staticId()
    {
        return __ids[0];
    }

    public static void __write(IceInternal.BasicStream __os, JournalItemPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * A null proxy on the stream stays null; any other proxy is wrapped in a new helper.
     */
    public static JournalItemPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            JournalItemPrxHelper result = new JournalItemPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Supplies the delegate for collocated (direct) calls, while __createDelegateM supplies the
     * one for marshaled calls.
     */
    protected Ice._ObjectDelD
    __createDelegateD()
    {
        return new _JournalItemDelD();
    }

    protected Ice._ObjectDelM
    __createDelegateM()
    {
        return new _JournalItemDelM();
    }
}

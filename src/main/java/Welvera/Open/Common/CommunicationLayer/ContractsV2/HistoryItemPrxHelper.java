/*
 * Turns untyped Ice proxies into HistoryItemPrx proxies and reads or writes them on a BasicStream.
 * The casts try a Java cast first. Only the checked forms then confirm the type remotely with
 * ice_isA, sending the id at __ids[0]. Every wrapped result is a new helper whose proxy state is
 * copied from the source through __copyFrom. The delegate factories at the end give the inherited
 * base class its invocation path.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrxHelperBase;

import java.util.Map;

public final class HistoryItemPrxHelper extends ObjectPrxHelperBase implements HistoryItemPrx
{
    public static HistoryItemPrx 
    __read(IceInternal.BasicStream __is)
    {
        // A null read from the stream is passed through as null instead of being wrapped.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            HistoryItemPrxHelper result = new HistoryItemPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void 
    __write(IceInternal.BasicStream __os, HistoryItemPrx v)
    {
        __os.writeProxy(v);
    }

    public static HistoryItemPrx
    checkedCast(Ice.ObjectPrx __obj)
    {
        HistoryItemPrx __d = null;
        try
        {
            // This succeeds for null and for any object that already is a HistoryItemPrx, so
            // neither case reaches the server.
            __d = (HistoryItemPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // A negative answer from the server leaves __d null, and the method returns null
            // rather than throwing.
            if(__obj.ice_isA(ice_staticId()))
            {
                HistoryItemPrxHelper __h = new HistoryItemPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static HistoryItemPrx
    checkedCast(Ice.ObjectPrx __obj, final Map<String, String> __ctx)
    {
        HistoryItemPrx __d = null;
        try
        {
            __d = (HistoryItemPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // The context map is attached to the ice_isA request; otherwise this behaves like the
            // overload above.
            if(__obj.ice_isA(ice_staticId(), __ctx))
            {
                HistoryItemPrxHelper __h = new HistoryItemPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static HistoryItemPrx
    checkedCast(Ice.ObjectPrx __obj, final String __facet)
    {
        HistoryItemPrx __d = null;
        if(__obj != null)
        {
            // The facet proxy differs from __obj, so the remote check always runs here and no
            // shortcut cast is attempted.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // If the facet does not exist, the empty catch turns that into a null result, the same
            // as a type mismatch.
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    HistoryItemPrxHelper __h = new HistoryItemPrxHelper();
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

    public static HistoryItemPrx
    checkedCast(Ice.ObjectPrx __obj, final String __facet, final Map<String, String> __ctx)
    {
        HistoryItemPrx __d = null;
        if(__obj != null)
        {
            // Facet lookup plus a request context on the ice_isA call; a missing facet also
            // returns null.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    HistoryItemPrxHelper __h = new HistoryItemPrxHelper();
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

    public static HistoryItemPrx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        HistoryItemPrx __d = null;
        try
        {
            // When this cast fails, the proxy is wrapped without contacting the server, so its
            // type is taken on trust.
            __d = (HistoryItemPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            HistoryItemPrxHelper __h = new HistoryItemPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    public static HistoryItemPrx
    uncheckedCast(Ice.ObjectPrx __obj, final String __facet)
    {
        HistoryItemPrx __d = null;
        if(__obj != null)
        {
            // The null test comes first because ice_facet cannot be called on a null proxy.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            HistoryItemPrxHelper __h = new HistoryItemPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * ice_staticId reads entry 0, so this type's own id must stay first.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryItem",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    /**
     * Delegate used by the base class for marshalled, over-the-wire invocations.
     */
    @Override
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _HistoryItemDelM();
    }

    /**
     * Delegate used for direct dispatch to a collocated servant.
     */
    @Override
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _HistoryItemDelD();
    }
}

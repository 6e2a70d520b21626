/*
 * Turns untyped Ice proxies into HistoryItemDataPrx and reads or writes them on a stream.
 * checkedCast verifies the type, locally by Java cast or else by a remote ice_isA, and returns
 * null on mismatch; uncheckedCast wraps without checking. Every cast returns null for a null
 * input.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HistoryItemDataPrxHelper extends Ice.ObjectPrxHelperBase implements HistoryItemDataPrx
{
    /**
     * Ids from most derived to Ice::Object; index 0 is what ice_staticId returns.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryItemData",
        "::Ice::Object"
    };

    public static HistoryItemDataPrx
    __read(IceInternal.BasicStream __is)
    {
        // Reads a proxy reference; a non-null one is copied into a new typed helper, with no call
        // to the target.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            HistoryItemDataPrxHelper result = new HistoryItemDataPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void
    __write(IceInternal.BasicStream __os, HistoryItemDataPrx v)
    {
        __os.writeProxy(v);
    }

    public static HistoryItemDataPrx
    checkedCast(Ice.ObjectPrx __obj)
    {
        HistoryItemDataPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // A proxy that already implements HistoryItemDataPrx is returned as is, skipping
                // the network.
                __d = (HistoryItemDataPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Remote type query; false leaves the result null instead of raising an error.
                if(__obj.ice_isA(ice_staticId()))
                {
                    HistoryItemDataPrxHelper __h = new HistoryItemDataPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static HistoryItemDataPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        HistoryItemDataPrx __d = null;
        if(__obj != null)
        {
            // The facet proxy is a new reference, so its type is always checked remotely.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // FacetNotExistException is caught and becomes a null result, like any failed check.
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    HistoryItemDataPrxHelper __h = new HistoryItemDataPrxHelper();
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

    public static HistoryItemDataPrx
    checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        HistoryItemDataPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (HistoryItemDataPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // The context map is passed along with the type query.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    HistoryItemDataPrxHelper __h = new HistoryItemDataPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static HistoryItemDataPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        HistoryItemDataPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // The query goes to the facet proxy and carries the context.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    HistoryItemDataPrxHelper __h = new HistoryItemDataPrxHelper();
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

    public static String
    ice_staticId()
    {
        return __ids[0];
    }

    public static HistoryItemDataPrx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        HistoryItemDataPrx __d = null;
        if(__obj != null)
        {
            // On cast failure the proxy is wrapped without asking the server its type.
            try
            {
                __d = (HistoryItemDataPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                HistoryItemDataPrxHelper __h = new HistoryItemDataPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static HistoryItemDataPrx
    uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        HistoryItemDataPrx __d = null;
        if(__obj != null)
        {
            // No server call is made, so the facet's existence is not checked here.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            HistoryItemDataPrxHelper __h = new HistoryItemDataPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Delegate for marshaled remote calls.
     */
    protected Ice._ObjectDelM
    __createDelegateM()
    {
        return new _HistoryItemDataDelM();
    }

    /**
     * Delegate for direct collocated calls.
     */
    protected Ice._ObjectDelD
    __createDelegateD()
    {
        return new _HistoryItemDataDelD();
    }
}

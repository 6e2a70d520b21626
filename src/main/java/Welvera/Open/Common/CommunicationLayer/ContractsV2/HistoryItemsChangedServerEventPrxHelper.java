/*
 * Produces HistoryItemsChangedServerEventPrx proxies from untyped ones and streams them. A Java
 * cast is tried first. The checked casts then ask the remote object whether it implements
 * __ids[0], the most derived of the three ids, while the unchecked casts wrap the proxy without a
 * request. Wrapped results are new helpers loaded through __copyFrom, and the two delegate
 * factories decide which invocation path the inherited base class uses.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrxHelperBase;

import java.util.Map;

public final class HistoryItemsChangedServerEventPrxHelper extends ObjectPrxHelperBase implements HistoryItemsChangedServerEventPrx
{
    public static HistoryItemsChangedServerEventPrx 
    __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the stream stays null instead of becoming an empty helper.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            HistoryItemsChangedServerEventPrxHelper result = new HistoryItemsChangedServerEventPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void 
    __write(IceInternal.BasicStream __os, HistoryItemsChangedServerEventPrx v)
    {
        __os.writeProxy(v);
    }

    public static HistoryItemsChangedServerEventPrx
    checkedCast(Ice.ObjectPrx __obj)
    {
        HistoryItemsChangedServerEventPrx __d = null;
        try
        {
            // Null and any proxy already of this type pass straight through without asking the
            // server.
            __d = (HistoryItemsChangedServerEventPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // The request asks about the derived id, so an object that is only a plain ServerEvent
            // answers false, and null comes back.
            if(__obj.ice_isA(ice_staticId()))
            {
                HistoryItemsChangedServerEventPrxHelper __h = new HistoryItemsChangedServerEventPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static HistoryItemsChangedServerEventPrx
    checkedCast(Ice.ObjectPrx __obj, final Map<String, String> __ctx)
    {
        HistoryItemsChangedServerEventPrx __d = null;
        try
        {
            __d = (HistoryItemsChangedServerEventPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // Same check with the context map sent along on the ice_isA call.
            if(__obj.ice_isA(ice_staticId(), __ctx))
            {
                HistoryItemsChangedServerEventPrxHelper __h = new HistoryItemsChangedServerEventPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static HistoryItemsChangedServerEventPrx
    checkedCast(Ice.ObjectPrx __obj, final String __facet)
    {
        HistoryItemsChangedServerEventPrx __d = null;
        if(__obj != null)
        {
            // The check always targets the facet proxy, so it goes to the server even when __obj
            // is already typed.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // A missing facet lands in the empty catch, and the result is null, just as for a
            // wrong type.
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    HistoryItemsChangedServerEventPrxHelper __h = new HistoryItemsChangedServerEventPrxHelper();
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

    public static HistoryItemsChangedServerEventPrx
    checkedCast(Ice.ObjectPrx __obj, final String __facet, final Map<String, String> __ctx)
    {
        HistoryItemsChangedServerEventPrx __d = null;
        if(__obj != null)
        {
            // Facet plus context: both change the ice_isA request, and a missing facet still
            // yields null.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    HistoryItemsChangedServerEventPrxHelper __h = new HistoryItemsChangedServerEventPrxHelper();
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

    public static HistoryItemsChangedServerEventPrx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        HistoryItemsChangedServerEventPrx __d = null;
        try
        {
            // A failed cast falls back to wrapping with no remote check, so nothing here confirms
            // the object's real type.
            __d = (HistoryItemsChangedServerEventPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            HistoryItemsChangedServerEventPrxHelper __h = new HistoryItemsChangedServerEventPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    public static HistoryItemsChangedServerEventPrx
    uncheckedCast(Ice.ObjectPrx __obj, final String __facet)
    {
        HistoryItemsChangedServerEventPrx __d = null;
        if(__obj != null)
        {
            // The null test prevents calling ice_facet on a null proxy.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            HistoryItemsChangedServerEventPrxHelper __h = new HistoryItemsChangedServerEventPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * The order runs from most derived to base. Entry 0 is what ice_staticId and the checked casts
     * use, so it must stay first.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryItemsChangedServerEvent",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerEvent",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    /**
     * Delegate the base class uses for calls marshalled onto the wire.
     */
    @Override
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _HistoryItemsChangedServerEventDelM();
    }

    /**
     * Delegate the base class uses for direct calls to a collocated servant.
     */
    @Override
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _HistoryItemsChangedServerEventDelD();
    }
}

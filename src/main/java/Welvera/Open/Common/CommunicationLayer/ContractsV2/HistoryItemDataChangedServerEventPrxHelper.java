/*
 * Turns untyped Ice proxies into HistoryItemDataChangedServerEventPrx and reads or writes them on
 * a stream. checkedCast confirms the type, asking the remote object through ice_isA when a plain
 * Java cast fails, while uncheckedCast wraps without any check. Every cast returns null for a null
 * proxy, and the two delegate factories supply the invocation layer the base class uses.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrxHelperBase;

public final class HistoryItemDataChangedServerEventPrxHelper extends ObjectPrxHelperBase implements HistoryItemDataChangedServerEventPrx
{
    /**
     * Type ids run from most to least derived: this event, its ServerEvent base, then Ice::Object;
     * ice_staticId relies on index 0.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryItemDataChangedServerEvent",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerEvent",
        "::Ice::Object"
    };

    /**
     * A null proxy on the stream yields null; otherwise the decoded reference is copied into a
     * fresh typed helper without contacting the target.
     */
    public static HistoryItemDataChangedServerEventPrx
    __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            HistoryItemDataChangedServerEventPrxHelper result = new HistoryItemDataChangedServerEventPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void
    __write(IceInternal.BasicStream __os, HistoryItemDataChangedServerEventPrx v)
    {
        // Writes the proxy reference, not any object state; a null proxy comes back as null from
        // __read.
        __os.writeProxy(v);
    }

    public static HistoryItemDataChangedServerEventPrx
    checkedCast(Ice.ObjectPrx __obj)
    {
        HistoryItemDataChangedServerEventPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // An object that already implements the typed interface is returned unchanged,
                // with no remote call.
                __d = (HistoryItemDataChangedServerEventPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Costs one remote round trip; a false answer leaves the result null rather than
                // throwing.
                if(__obj.ice_isA(ice_staticId()))
                {
                    HistoryItemDataChangedServerEventPrxHelper __h = new HistoryItemDataChangedServerEventPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static HistoryItemDataChangedServerEventPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        HistoryItemDataChangedServerEventPrx __d = null;
        if(__obj != null)
        {
            // A facet proxy is a different target, so no local cast shortcut is tried and the type
            // check always goes remote.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // A missing facet is swallowed so the cast yields null, the same as a type mismatch;
            // other failures still propagate.
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    HistoryItemDataChangedServerEventPrxHelper __h = new HistoryItemDataChangedServerEventPrxHelper();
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

    public static HistoryItemDataChangedServerEventPrx
    checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        HistoryItemDataChangedServerEventPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (HistoryItemDataChangedServerEventPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Same as the one-argument check, except the context map travels with the ice_isA
                // request.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    HistoryItemDataChangedServerEventPrxHelper __h = new HistoryItemDataChangedServerEventPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static HistoryItemDataChangedServerEventPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        HistoryItemDataChangedServerEventPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // The context is sent with the type query made on the facet proxy.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    HistoryItemDataChangedServerEventPrxHelper __h = new HistoryItemDataChangedServerEventPrxHelper();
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

    public static HistoryItemDataChangedServerEventPrx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        HistoryItemDataChangedServerEventPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // A cast failure is absorbed by wrapping the proxy; the target's type is never
                // verified.
                __d = (HistoryItemDataChangedServerEventPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                HistoryItemDataChangedServerEventPrxHelper __h = new HistoryItemDataChangedServerEventPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static HistoryItemDataChangedServerEventPrx
    uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        HistoryItemDataChangedServerEventPrx __d = null;
        if(__obj != null)
        {
            // No server call is made, so a new helper is built even if the facet does not exist.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            HistoryItemDataChangedServerEventPrxHelper __h = new HistoryItemDataChangedServerEventPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Delegate used when calls are marshaled over a connection.
     */
    protected Ice._ObjectDelM
    __createDelegateM()
    {
        return new _HistoryItemDataChangedServerEventDelM();
    }

    /**
     * Delegate used when the servant is collocated and called directly.
     */
    protected Ice._ObjectDelD
    __createDelegateD()
    {
        return new _HistoryItemDataChangedServerEventDelD();
    }
}

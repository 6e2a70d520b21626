/*
 * Turns plain Ice proxies into ServerNotificationRaisedServerEventPrx references and marshals
 * them. A null input gives null from every cast and from __read. checkedCast confirms the type
 * with the target through ice_isA unless the proxy already implements the interface. uncheckedCast
 * skips that confirmation, and the facet forms first switch to the named facet.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ServerNotificationRaisedServerEventPrxHelper extends Ice.ObjectPrxHelperBase implements ServerNotificationRaisedServerEventPrx
{
    /**
     * Index 1 holds this interface's id and is what ice_staticId returns; ServerEvent comes before
     * it and Ice::Object ends the list.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerEvent",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerNotificationRaisedServerEvent",
        "::Ice::Object"
    };

    /**
     * Reads one proxy. A null on the wire maps to null; otherwise a new helper copies the proxy.
     */
    public static ServerNotificationRaisedServerEventPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            ServerNotificationRaisedServerEventPrxHelper result = new ServerNotificationRaisedServerEventPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Counterpart of __read; the proxy is written as it is.
     */
    public static void __write(IceInternal.BasicStream __os, ServerNotificationRaisedServerEventPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Example: a proxy obtained from uncheckedCast is already of this type, so the Java cast
     * succeeds and no request is sent. A plain ObjectPrx fails the cast and triggers one ice_isA
     * round trip, which returns null if the target says no.
     */
    public static ServerNotificationRaisedServerEventPrx checkedCast(Ice.ObjectPrx __obj)
    {
        ServerNotificationRaisedServerEventPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ServerNotificationRaisedServerEventPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId()))
                {
                    ServerNotificationRaisedServerEventPrxHelper __h = new ServerNotificationRaisedServerEventPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * The facet form never attempts the Java cast. If the facet is absent, FacetNotExistException
     * is swallowed and the result is null, which cannot be told apart from a type mismatch.
     */
    public static ServerNotificationRaisedServerEventPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ServerNotificationRaisedServerEventPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    ServerNotificationRaisedServerEventPrxHelper __h = new ServerNotificationRaisedServerEventPrxHelper();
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
     * The context map is attached only to the ice_isA request, which is skipped when the Java cast
     * already succeeds.
     */
    public static ServerNotificationRaisedServerEventPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        ServerNotificationRaisedServerEventPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ServerNotificationRaisedServerEventPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    ServerNotificationRaisedServerEventPrxHelper __h = new ServerNotificationRaisedServerEventPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Combines the facet switch with the context map; other exceptions from ice_isA propagate to
     * the caller.
     */
    public static ServerNotificationRaisedServerEventPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        ServerNotificationRaisedServerEventPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    ServerNotificationRaisedServerEventPrxHelper __h = new ServerNotificationRaisedServerEventPrxHelper();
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

    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Wraps any non-null proxy with no remote check, after first trying the plain Java cast.
     */
    public static ServerNotificationRaisedServerEventPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        ServerNotificationRaisedServerEventPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ServerNotificationRaisedServerEventPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                ServerNotificationRaisedServerEventPrxHelper __h = new ServerNotificationRaisedServerEventPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * No cast is attempted here: a new helper is always built around the facet proxy.
     */
    public static ServerNotificationRaisedServerEventPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ServerNotificationRaisedServerEventPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            ServerNotificationRaisedServerEventPrxHelper __h = new ServerNotificationRaisedServerEventPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Both methods supply the delegate classes specific to this interface and return a new
     * instance on each call.
     */
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _ServerNotificationRaisedServerEventDelD();
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _ServerNotificationRaisedServerEventDelM();
    }
}

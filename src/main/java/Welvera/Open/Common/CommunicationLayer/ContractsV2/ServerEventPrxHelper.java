/*
 * Converts untyped Ice proxies into ServerEventPrx proxies and moves them through a BasicStream.
 * Typed arguments pass straight through the checked and unchecked casts. Other proxies are copied
 * into a new helper via __copyFrom, after a remote ice_isA check in the checked forms. Facet forms
 * always re-target the proxy and build a new helper.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import IceInternal.BasicStream;

public final class ServerEventPrxHelper extends Ice.ObjectPrxHelperBase implements ServerEventPrx
{
    /**
     * ice_staticId reads index 0, so this type's id must stay first.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerEvent",
        "::Ice::Object"
    };

    /**
     * A null proxy in the stream gives null. Otherwise a new typed helper takes the decoded
     * proxy's state.
     */
    public static ServerEventPrx __read(BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            ServerEventPrxHelper result = new ServerEventPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(BasicStream __os, ServerEventPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * A ServerClosingServerEventPrx passes the Java cast directly, since that interface extends
     * ServerEventPrx, so no remote call is made. Untyped proxies are asked with ice_isA, and a
     * false answer gives null.
     */
    public static ServerEventPrx checkedCast(Ice.ObjectPrx __obj)
    {
        ServerEventPrx __d = null;
        try
        {
            __d = (ServerEventPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            if(__obj.ice_isA(ice_staticId()))
            {
                ServerEventPrxHelper __h = new ServerEventPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static ServerEventPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        ServerEventPrx __d = null;
        try
        {
            __d = (ServerEventPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            if(__obj.ice_isA(ice_staticId(), __ctx))
            {
                ServerEventPrxHelper __h = new ServerEventPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * ice_isA is always sent to the facet proxy. FacetNotExistException is swallowed, so a missing
     * facet yields null.
     */
    public static ServerEventPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ServerEventPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    ServerEventPrxHelper __h = new ServerEventPrxHelper();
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

    public static ServerEventPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        ServerEventPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    ServerEventPrxHelper __h = new ServerEventPrxHelper();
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
        return __ids[0];
    }

    /**
     * Wraps without a remote check. A null argument returns null through the cast.
     */
    public static ServerEventPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        ServerEventPrx __d = null;
        try
        {
            __d = (ServerEventPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            ServerEventPrxHelper __h = new ServerEventPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    public static ServerEventPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ServerEventPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            ServerEventPrxHelper __h = new ServerEventPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Delegate factories the proxy base class calls. Each call returns a new delegate instance.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _ServerEventDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _ServerEventDelD();
    }
}

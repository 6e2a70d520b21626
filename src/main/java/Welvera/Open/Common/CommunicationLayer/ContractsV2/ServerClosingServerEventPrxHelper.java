/*
 * Converts untyped Ice proxies into ServerClosingServerEventPrx proxies and moves them through a
 * BasicStream. The checked casts return the argument when it already implements the interface;
 * otherwise they ask the remote object with ice_isA and wrap it in a new helper via __copyFrom
 * only on a yes. The unchecked casts wrap without asking. ice_staticId comes from the first __ids
 * entry.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import IceInternal.BasicStream;

public final class ServerClosingServerEventPrxHelper extends Ice.ObjectPrxHelperBase implements ServerClosingServerEventPrx
{
    /**
     * Ids run from this type through ServerEvent to Ice::Object. ice_staticId reads index 0, so
     * this type's id must stay first.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerClosingServerEvent",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerEvent",
        "::Ice::Object"
    };

    /**
     * A null proxy in the stream gives null. Otherwise the decoded proxy's state is copied into a
     * new typed helper.
     */
    public static ServerClosingServerEventPrx __read(BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            ServerClosingServerEventPrxHelper result = new ServerClosingServerEventPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(BasicStream __os, ServerClosingServerEventPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * A ServerEventPrxHelper passed here fails the Java cast, because it implements only
     * ServerEventPrx. ice_isA is then sent, and the wrap happens only if the remote object reports
     * this type. A null argument returns null through the cast.
     */
    public static ServerClosingServerEventPrx checkedCast(Ice.ObjectPrx __obj)
    {
        ServerClosingServerEventPrx __d = null;
        try
        {
            __d = (ServerClosingServerEventPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            if(__obj.ice_isA(ice_staticId()))
            {
                ServerClosingServerEventPrxHelper __h = new ServerClosingServerEventPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Works like the single-argument form, with the context map attached to the ice_isA request.
     */
    public static ServerClosingServerEventPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        ServerClosingServerEventPrx __d = null;
        try
        {
            __d = (ServerClosingServerEventPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            if(__obj.ice_isA(ice_staticId(), __ctx))
            {
                ServerClosingServerEventPrxHelper __h = new ServerClosingServerEventPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * The facet proxy is always checked remotely, even if the argument is already typed. A missing
     * facet gives FacetNotExistException, which is swallowed so null is returned.
     */
    public static ServerClosingServerEventPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ServerClosingServerEventPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    ServerClosingServerEventPrxHelper __h = new ServerClosingServerEventPrxHelper();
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

    public static ServerClosingServerEventPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        ServerClosingServerEventPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    ServerClosingServerEventPrxHelper __h = new ServerClosingServerEventPrxHelper();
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
     * No remote check is made, so a mismatched object is only detected when an operation is later
     * invoked.
     */
    public static ServerClosingServerEventPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        ServerClosingServerEventPrx __d = null;
        try
        {
            __d = (ServerClosingServerEventPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            ServerClosingServerEventPrxHelper __h = new ServerClosingServerEventPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    /**
     * A null argument returns null. Otherwise the facet proxy is always wrapped in a new helper.
     */
    public static ServerClosingServerEventPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ServerClosingServerEventPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            ServerClosingServerEventPrxHelper __h = new ServerClosingServerEventPrxHelper();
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
        return new _ServerClosingServerEventDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _ServerClosingServerEventDelD();
    }
}

/*
 * Converts untyped Ice proxies into typed ServerCapabilitiesResultPrx proxies and moves them
 * through a BasicStream. Each typed proxy handed out is either the argument itself, when it
 * already implements the interface, or a new helper that takes over the argument's state through
 * __copyFrom. The checked casts confirm the remote type with ice_isA before wrapping and return
 * null on a mismatch. The unchecked casts wrap without asking. The type id sent by every check is
 * ice_staticId, read from the first __ids entry.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrxHelperBase;

import IceInternal.BasicStream;

public final class ServerCapabilitiesResultPrxHelper extends ObjectPrxHelperBase implements ServerCapabilitiesResultPrx
{
    /**
     * Type ids for this proxy type. ice_staticId reads index 0, so this type's own id must stay
     * first.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerCapabilitiesResult",
        "::Ice::Object"
    };

    /**
     * Returns null when the stream holds a null proxy. Otherwise it copies the decoded proxy into
     * a new helper so the caller gets the typed interface.
     */
    public static ServerCapabilitiesResultPrx __read(BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            ServerCapabilitiesResultPrxHelper result = new ServerCapabilitiesResultPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(BasicStream __os, ServerCapabilitiesResultPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * A null argument passes the Java cast and comes back as null. An argument that already
     * implements the interface is returned as is, with no remote call. Only otherwise is ice_isA
     * sent to the object, and a false answer also yields null.
     */
    public static ServerCapabilitiesResultPrx checkedCast(Ice.ObjectPrx __obj)
    {
        ServerCapabilitiesResultPrx __d = null;
        try
        {
            __d = (ServerCapabilitiesResultPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            if(__obj.ice_isA(ice_staticId()))
            {
                ServerCapabilitiesResultPrxHelper __h = new ServerCapabilitiesResultPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Works like the single-argument form, but the context map travels with the ice_isA request.
     */
    public static ServerCapabilitiesResultPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        ServerCapabilitiesResultPrx __d = null;
        try
        {
            __d = (ServerCapabilitiesResultPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            if(__obj.ice_isA(ice_staticId(), __ctx))
            {
                ServerCapabilitiesResultPrxHelper __h = new ServerCapabilitiesResultPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Switches to the named facet first, so ice_isA is always sent to the facet, even when the
     * argument is already typed. A facet the server lacks raises FacetNotExistException, which is
     * swallowed, so the method returns null.
     */
    public static ServerCapabilitiesResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ServerCapabilitiesResultPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    ServerCapabilitiesResultPrxHelper __h = new ServerCapabilitiesResultPrxHelper();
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

    public static ServerCapabilitiesResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        ServerCapabilitiesResultPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    ServerCapabilitiesResultPrxHelper __h = new ServerCapabilitiesResultPrxHelper();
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
     * Wraps without any remote check, so a wrong type only shows up when an operation is later
     * invoked. A null argument returns null through the cast.
     */
    public static ServerCapabilitiesResultPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        ServerCapabilitiesResultPrx __d = null;
        try
        {
            __d = (ServerCapabilitiesResultPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            ServerCapabilitiesResultPrxHelper __h = new ServerCapabilitiesResultPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    /**
     * Always builds a new helper around the facet proxy with no type check. A null argument
     * returns null.
     */
    public static ServerCapabilitiesResultPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ServerCapabilitiesResultPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            ServerCapabilitiesResultPrxHelper __h = new ServerCapabilitiesResultPrxHelper();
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
        return new _ServerCapabilitiesResultDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _ServerCapabilitiesResultDelD();
    }
}

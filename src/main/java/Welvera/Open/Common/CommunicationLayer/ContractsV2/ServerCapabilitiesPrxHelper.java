/*
 * Converts ObjectPrx proxies to ServerCapabilitiesPrx and reads and writes such proxies on a
 * BasicStream. checkedCast confirms the target's type through a remote ice_isA, optionally with a
 * context map or on a facet, and yields null on a negative answer. uncheckedCast wraps without any
 * check. Every wrap creates a fresh helper and copies the source proxy into it through __copyFrom.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.FacetNotExistException;
import Ice.ObjectPrx;
import Ice.ObjectPrxHelperBase;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

import IceInternal.BasicStream;

import java.util.Map;

public final class ServerCapabilitiesPrxHelper extends ObjectPrxHelperBase implements ServerCapabilitiesPrx
{
    public static ServerCapabilitiesPrx
    checkedCast(ObjectPrx __obj)
    {
        ServerCapabilitiesPrx __d = null;
        try
        {
            // Null or a proxy already of this type passes the cast and is returned as is, without
            // a remote request.
            __d = (ServerCapabilitiesPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // Only when the cast fails does the code ask the target remotely whether it has this
            // type.
            if(__obj != null && __obj.ice_isA(ice_staticId()))
            {
                ServerCapabilitiesPrxHelper __h = new ServerCapabilitiesPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static ServerCapabilitiesPrx
    checkedCast(ObjectPrx __obj, Map<String, String> __ctx)
    {
        ServerCapabilitiesPrx __d = null;
        try
        {
            __d = (ServerCapabilitiesPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // Same as the one-argument form, but the context map goes with the ice_isA request.
            if(__obj != null && __obj.ice_isA(ice_staticId(), __ctx))
            {
                ServerCapabilitiesPrxHelper __h = new ServerCapabilitiesPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static ServerCapabilitiesPrx
    checkedCast(ObjectPrx __obj, String __facet)
    {
        ServerCapabilitiesPrx __d = null;
        if(__obj != null)
        {
            // A facet proxy names a different target, so the remote check always runs here.
            ObjectPrx __bb = __obj.ice_facet(__facet);
            // FacetNotExistException leads to a null result, while other exceptions from ice_isA
            // propagate.
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    ServerCapabilitiesPrxHelper __h = new ServerCapabilitiesPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    public static ServerCapabilitiesPrx
    checkedCast(ObjectPrx __obj, String __facet, Map<String, String> __ctx)
    {
        ServerCapabilitiesPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    ServerCapabilitiesPrxHelper __h = new ServerCapabilitiesPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    public static ServerCapabilitiesPrx
    uncheckedCast(ObjectPrx __obj)
    {
        ServerCapabilitiesPrx __d = null;
        try
        {
            __d = (ServerCapabilitiesPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // Only a non-null proxy of a foreign type gets here, and the target's type is never
            // verified.
            ServerCapabilitiesPrxHelper __h = new ServerCapabilitiesPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    public static ServerCapabilitiesPrx
    uncheckedCast(ObjectPrx __obj, String __facet)
    {
        ServerCapabilitiesPrx __d = null;
        // ice_facet needs a receiver, so null input returns null directly.
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            ServerCapabilitiesPrxHelper __h = new ServerCapabilitiesPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    public static String
    ice_staticId()
    {
        // Index 0 is this type's id in the helper's own __ids array.
        return __ids[0];
    }

    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerCapabilities",
        "::Ice::Object"
    };

    public static void
    __write(BasicStream __os, ServerCapabilitiesPrx v)
    {
        __os.writeProxy(v);
    }

    public static ServerCapabilitiesPrx
    __read(BasicStream __is)
    {
        // Null read from the stream is returned as null, not wrapped.
        ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            ServerCapabilitiesPrxHelper result = new ServerCapabilitiesPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Hook the base class calls for the type-specific delegate that performs invocations.
     */
    protected _ObjectDelD
    __createDelegateD()
    {
        return new _ServerCapabilitiesDelD();
    }

    protected _ObjectDelM
    __createDelegateM()
    {
        return new _ServerCapabilitiesDelM();
    }
}

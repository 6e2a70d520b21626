/*
 * Converts generic Ice proxies into ServerInfoDataChangedServerEventPrx and moves such proxies
 * through a BasicStream. checkedCast confirms the target with an ice_isA request, optionally on a
 * facet or with a request context, and returns null when that check fails. uncheckedCast wraps the
 * proxy without asking the target. Each new helper is built with __copyFrom from the source proxy,
 * and every check uses the id that ice_staticId takes from __ids.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.FacetNotExistException;
import Ice.ObjectPrx;
import Ice.ObjectPrxHelperBase;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

import IceInternal.BasicStream;

import java.util.Map;

final public class ServerInfoDataChangedServerEventPrxHelper extends ObjectPrxHelperBase implements ServerInfoDataChangedServerEventPrx
{
    public static ServerInfoDataChangedServerEventPrx checkedCast(ObjectPrx __obj)
    {
        ServerInfoDataChangedServerEventPrx __d = null;
        // A null input yields null without any remote call.
        if(__obj != null)
        {
            try
            {
                // If __obj already implements the interface it is returned as is and no ice_isA
                // request is sent; only the cast-failure path contacts the target.
                __d = (ServerInfoDataChangedServerEventPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // A false answer leaves __d null, so callers must test the result rather than
                // expect an exception.
                if(__obj.ice_isA(ice_staticId()))
                {
                    ServerInfoDataChangedServerEventPrxHelper __h = new ServerInfoDataChangedServerEventPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static ServerInfoDataChangedServerEventPrx checkedCast(ObjectPrx __obj, Map<String, String> __ctx)
    {
        ServerInfoDataChangedServerEventPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ServerInfoDataChangedServerEventPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Same as the overload above, except that __ctx travels with the ice_isA request.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    ServerInfoDataChangedServerEventPrxHelper __h = new ServerInfoDataChangedServerEventPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static ServerInfoDataChangedServerEventPrx checkedCast(ObjectPrx __obj, String __facet)
    {
        ServerInfoDataChangedServerEventPrxHelper __d = null;
        if(__obj != null)
        {
            // The facet overloads always switch to the facet proxy first and skip the local Java
            // cast, so even a proxy that already has this interface costs a remote check.
            ObjectPrx __bb = __obj.ice_facet(__facet);
            // A target without the requested facet answers with FacetNotExistException; it is
            // swallowed so the method returns null, the same as for a failed type check.
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    __d = new ServerInfoDataChangedServerEventPrxHelper();
                    __d.__copyFrom(__bb);
                }
            }
            catch(FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    public static ServerInfoDataChangedServerEventPrx checkedCast(ObjectPrx __obj, String __facet, Map<String, String> __ctx)
    {
        ServerInfoDataChangedServerEventPrxHelper __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    __d = new ServerInfoDataChangedServerEventPrxHelper();
                    __d.__copyFrom(__bb);
                }
            }
            catch(FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    public static ServerInfoDataChangedServerEventPrx uncheckedCast(ObjectPrx __obj)
    {
        ServerInfoDataChangedServerEventPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // No request is sent on either path, so a target of the wrong type is not detected
                // by this method.
                __d = (ServerInfoDataChangedServerEventPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                ServerInfoDataChangedServerEventPrxHelper __h = new ServerInfoDataChangedServerEventPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static ServerInfoDataChangedServerEventPrx uncheckedCast(ObjectPrx __obj, String __facet)
    {
        ServerInfoDataChangedServerEventPrxHelper __d = null;
        if(__obj != null)
        {
            // Unlike the facet-less uncheckedCast, this always builds a new helper, even when
            // __obj already has the right type.
            ObjectPrx __bb = __obj.ice_facet(__facet);
            ServerInfoDataChangedServerEventPrxHelper __h = new ServerInfoDataChangedServerEventPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * ice_staticId reads index 1, so no entry may be inserted ahead of this type's id.
     */
    public static final String[] __ids =
            {
                    "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerEvent",
                    "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoDataChangedServerEvent",
                    "::Ice::Object"
            };

    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Hook the base class calls to obtain a delegate; each call creates a new delegate object.
     */
    protected _ObjectDelD __createDelegateD()
    {
        return new _ServerInfoDataChangedServerEventDelD();
    }

    protected _ObjectDelM __createDelegateM()
    {
        return new _ServerInfoDataChangedServerEventDelM();
    }

    public static void __write(BasicStream __os, ServerInfoDataChangedServerEventPrx v)
    {
        // A null proxy is passed straight to writeProxy, which pairs with the null check in
        // __read.
        __os.writeProxy(v);
    }

    public static ServerInfoDataChangedServerEventPrx __read(BasicStream __is)
    {
        ObjectPrx proxy = __is.readProxy();
        // A null from readProxy stays null; any other proxy is wrapped with no ice_isA check, on
        // the assumption that the sender wrote a proxy of this type.
        if(proxy != null)
        {
            ServerInfoDataChangedServerEventPrxHelper result = new ServerInfoDataChangedServerEventPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}

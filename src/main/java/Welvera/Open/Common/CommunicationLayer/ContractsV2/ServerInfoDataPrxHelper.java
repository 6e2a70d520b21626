/*
 * Converts generic Ice proxies into ServerInfoDataPrx and moves such proxies through a
 * BasicStream. checkedCast first tries a plain Java cast, then falls back to a remote ice_isA
 * check and returns null if the check fails. uncheckedCast wraps the proxy with no check at all.
 * New helpers are filled with __copyFrom from the source proxy, and ice_staticId reads its id from
 * __ids.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.FacetNotExistException;
import Ice.ObjectPrx;
import Ice.ObjectPrxHelperBase;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

import IceInternal.BasicStream;

import java.util.Map;

final public class ServerInfoDataPrxHelper extends ObjectPrxHelperBase implements ServerInfoDataPrx
{
    public static ServerInfoDataPrx checkedCast(ObjectPrx __obj)
    {
        ServerInfoDataPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // A proxy that already has this interface is returned unchanged, with no remote
                // call.
                __d = (ServerInfoDataPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Otherwise the target is asked remotely; a false answer leaves the result null.
                if(__obj.ice_isA(ice_staticId()))
                {
                    ServerInfoDataPrxHelper __h = new ServerInfoDataPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static ServerInfoDataPrx checkedCast(ObjectPrx __obj, Map<String, String> __ctx)
    {
        ServerInfoDataPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ServerInfoDataPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    ServerInfoDataPrxHelper __h = new ServerInfoDataPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static ServerInfoDataPrx checkedCast(ObjectPrx __obj, String __facet)
    {
        ServerInfoDataPrxHelper __d = null;
        if(__obj != null)
        {
            // Always derives the facet proxy and checks it remotely, skipping the local cast that
            // the facet-less overloads try first.
            ObjectPrx __bb = __obj.ice_facet(__facet);
            // A missing facet raises FacetNotExistException, which is swallowed so the result
            // stays null.
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    __d = new ServerInfoDataPrxHelper();
                    __d.__copyFrom(__bb);
                }
            }
            catch(FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    public static ServerInfoDataPrx checkedCast(ObjectPrx __obj, String __facet, Map<String, String> __ctx)
    {
        ServerInfoDataPrxHelper __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    __d = new ServerInfoDataPrxHelper();
                    __d.__copyFrom(__bb);
                }
            }
            catch(FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    public static ServerInfoDataPrx uncheckedCast(ObjectPrx __obj)
    {
        ServerInfoDataPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ServerInfoDataPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // No type check is made, so a wrong target goes undetected here.
                ServerInfoDataPrxHelper __h = new ServerInfoDataPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static ServerInfoDataPrx uncheckedCast(ObjectPrx __obj, String __facet)
    {
        ServerInfoDataPrxHelper __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            ServerInfoDataPrxHelper __h = new ServerInfoDataPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Holds the same two ids as the ServerInfoData class table; ice_staticId reads index 0.
     */
    public static final String[] __ids =
            {
                    "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoData",
                    "::Ice::Object"
            };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    protected _ObjectDelD __createDelegateD()
    {
        return new _ServerInfoDataDelD();
    }

    protected _ObjectDelM __createDelegateM()
    {
        return new _ServerInfoDataDelM();
    }

    public static void __write(BasicStream __os, ServerInfoDataPrx v)
    {
        __os.writeProxy(v);
    }

    public static ServerInfoDataPrx __read(BasicStream __is)
    {
        // A null stays null; any other proxy is wrapped with no remote type check.
        ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            ServerInfoDataPrxHelper result = new ServerInfoDataPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}

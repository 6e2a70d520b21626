/*
 * Reads, writes and converts proxies typed as ServerInfoDataV3Prx. checkedCast first tries a local
 * Java cast and falls back to asking the target through ice_isA. uncheckedCast wraps without
 * asking. The facet forms retarget the proxy to a named facet before either step. Successful wraps
 * copy the source proxy into a new helper pointing at the same object. The id used for every
 * remote check is index 2 of __ids.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ServerInfoDataV3PrxHelper extends Ice.ObjectPrxHelperBase implements ServerInfoDataV3Prx
{
    public static ServerInfoDataV3Prx
    __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the wire gives null instead of an empty helper.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            ServerInfoDataV3PrxHelper result = new ServerInfoDataV3PrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void
    __write(IceInternal.BasicStream __os, ServerInfoDataV3Prx v)
    {
        // Writing a null v produces a null proxy that __read returns as null.
        __os.writeProxy(v);
    }

    public static ServerInfoDataV3Prx
    checkedCast(Ice.ObjectPrx __obj)
    {
        ServerInfoDataV3Prx __d = null;
        if(__obj != null)
        {
            // A proxy already implementing ServerInfoDataV3Prx is returned unchanged, with no
            // network traffic.
            try
            {
                __d = (ServerInfoDataV3Prx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Otherwise the target is asked remotely. A ServerInfoDataV2-only object answers
                // false here and gives null; connection failures are not caught.
                if(__obj.ice_isA(ice_staticId()))
                {
                    ServerInfoDataV3PrxHelper __h = new ServerInfoDataV3PrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static ServerInfoDataV3Prx
    checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        ServerInfoDataV3Prx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ServerInfoDataV3Prx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Identical check, with __ctx sent along with ice_isA.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    ServerInfoDataV3PrxHelper __h = new ServerInfoDataV3PrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static ServerInfoDataV3Prx
    checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ServerInfoDataV3Prx __d = null;
        if(__obj != null)
        {
            // The facet forms always perform the remote check on the facet proxy; a missing facet
            // is caught and yields null rather than an exception.
            Ice.ObjectPrx __bb = null;
            try
            {
                __bb = __obj.ice_facet(__facet);
                if(__bb.ice_isA(ice_staticId()))
                {
                    ServerInfoDataV3PrxHelper __h = new ServerInfoDataV3PrxHelper();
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

    public static ServerInfoDataV3Prx
    checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        ServerInfoDataV3Prx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = null;
            try
            {
                __bb = __obj.ice_facet(__facet);
                // Context form of the facet check, with the same null outcomes.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    ServerInfoDataV3PrxHelper __h = new ServerInfoDataV3PrxHelper();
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

    public static ServerInfoDataV3Prx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        ServerInfoDataV3Prx __d = null;
        if(__obj != null)
        {
            // No type question is sent: a proxy to any type is wrapped as ServerInfoDataV3Prx.
            try
            {
                __d = (ServerInfoDataV3Prx)__obj;
            }
            catch(ClassCastException ex)
            {
                ServerInfoDataV3PrxHelper __h = new ServerInfoDataV3PrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static ServerInfoDataV3Prx
    uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ServerInfoDataV3Prx __d = null;
        if(__obj != null)
        {
            // ice_facet is used without confirming the facet exists.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            ServerInfoDataV3PrxHelper __h = new ServerInfoDataV3PrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Accessed only by index; entry 2 is the ServerInfoDataV3 id.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoData",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoDataV2",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoDataV3",
        "::Ice::Object"
    };

    public static String
    ice_staticId()
    {
        return __ids[2];
    }

    /**
     * The base proxy class uses these delegates: D for direct in-process dispatch and M for
     * marshaled calls.
     */
    protected Ice._ObjectDelD
    __createDelegateD()
    {
        return new _ServerInfoDataV3DelD();
    }

    protected Ice._ObjectDelM
    __createDelegateM()
    {
        return new _ServerInfoDataV3DelM();
    }
}

/*
 * Reads, writes and converts proxies typed as ServerInfoDataV2Prx. An untyped Ice.ObjectPrx is
 * wrapped either after the target confirms the type (checkedCast) or without asking
 * (uncheckedCast). The facet forms first switch to a named facet. Each wrap copies the source
 * proxy into a fresh helper that addresses the same object. ice_staticId reads the V2 id from
 * index 1 of __ids, and the remote checks send that id.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ServerInfoDataV2PrxHelper extends Ice.ObjectPrxHelperBase implements ServerInfoDataV2Prx
{
    public static ServerInfoDataV2Prx
    __read(IceInternal.BasicStream __is)
    {
        // A null proxy read from the stream is returned as null, not wrapped.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            ServerInfoDataV2PrxHelper result = new ServerInfoDataV2PrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void
    __write(IceInternal.BasicStream __os, ServerInfoDataV2Prx v)
    {
        // A null v is written as a null proxy, which __read turns back into null.
        __os.writeProxy(v);
    }

    public static ServerInfoDataV2Prx
    checkedCast(Ice.ObjectPrx __obj)
    {
        ServerInfoDataV2Prx __d = null;
        if(__obj != null)
        {
            // For example, a ServerInfoDataV3PrxHelper passes this cast, because
            // ServerInfoDataV3Prx extends ServerInfoDataV2Prx; it is returned as is with no remote
            // call.
            try
            {
                __d = (ServerInfoDataV2Prx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Only when the local cast fails is the target asked through ice_isA. A false
                // answer returns null, and communication errors propagate.
                if(__obj.ice_isA(ice_staticId()))
                {
                    ServerInfoDataV2PrxHelper __h = new ServerInfoDataV2PrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static ServerInfoDataV2Prx
    checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        ServerInfoDataV2Prx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ServerInfoDataV2Prx)__obj;
            }
            catch(ClassCastException ex)
            {
                // As above, but __ctx accompanies the remote ice_isA request.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    ServerInfoDataV2PrxHelper __h = new ServerInfoDataV2PrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static ServerInfoDataV2Prx
    checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ServerInfoDataV2Prx __d = null;
        if(__obj != null)
        {
            // The facet forms always ask remotely, skipping the local cast, because the facet
            // proxy is a different target; a nonexistent facet is caught and yields null.
            Ice.ObjectPrx __bb = null;
            try
            {
                __bb = __obj.ice_facet(__facet);
                if(__bb.ice_isA(ice_staticId()))
                {
                    ServerInfoDataV2PrxHelper __h = new ServerInfoDataV2PrxHelper();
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

    public static ServerInfoDataV2Prx
    checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        ServerInfoDataV2Prx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = null;
            try
            {
                __bb = __obj.ice_facet(__facet);
                // Context form of the facet check, with the same null results.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    ServerInfoDataV2PrxHelper __h = new ServerInfoDataV2PrxHelper();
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

    public static ServerInfoDataV2Prx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        ServerInfoDataV2Prx __d = null;
        if(__obj != null)
        {
            // No remote question is asked: anything not already typed is wrapped, so a proxy to an
            // unrelated type is returned without error.
            try
            {
                __d = (ServerInfoDataV2Prx)__obj;
            }
            catch(ClassCastException ex)
            {
                ServerInfoDataV2PrxHelper __h = new ServerInfoDataV2PrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static ServerInfoDataV2Prx
    uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ServerInfoDataV2Prx __d = null;
        if(__obj != null)
        {
            // The facet is not checked for existence.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            ServerInfoDataV2PrxHelper __h = new ServerInfoDataV2PrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Read only by index; entry 1 is this type's id.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoData",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoDataV2",
        "::Ice::Object"
    };

    public static String
    ice_staticId()
    {
        return __ids[1];
    }

    /**
     * These supply the delegates the base proxy class uses: D for direct in-process dispatch and M
     * for marshaled calls.
     */
    protected Ice._ObjectDelD
    __createDelegateD()
    {
        return new _ServerInfoDataV2DelD();
    }

    protected Ice._ObjectDelM
    __createDelegateM()
    {
        return new _ServerInfoDataV2DelM();
    }
}

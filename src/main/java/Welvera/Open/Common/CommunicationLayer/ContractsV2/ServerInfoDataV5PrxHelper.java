/*
 * Turns generic Ice proxies into ServerInfoDataV5Prx and reads or writes such proxies on a
 * BasicStream. Checked casts verify the type remotely with ice_isA, while unchecked casts trust
 * the caller. A null input always gives null. When a proxy is not already of this interface, its
 * settings are copied into a fresh helper with __copyFrom.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ServerInfoDataV5PrxHelper extends Ice.ObjectPrxHelperBase implements ServerInfoDataV5Prx
{
    public static ServerInfoDataV5Prx
    checkedCast(Ice.ObjectPrx b)
    {
        ServerInfoDataV5Prx d = null;
        if(b != null)
        {
            try
            {
                // Succeeds without any remote request when b already implements
                // ServerInfoDataV5Prx. Only the ClassCastException path asks the target.
                d = (ServerInfoDataV5Prx)b;
            }
            catch(ClassCastException ex)
            {
                // The target is asked whether it supports this type id; a negative answer leaves d
                // null.
                if(b.ice_isA(ice_staticId()))
                {
                    ServerInfoDataV5PrxHelper h = new ServerInfoDataV5PrxHelper();
                    h.__copyFrom(b);
                    d = h;
                }
            }
        }
        return d;
    }

    public static ServerInfoDataV5Prx
    checkedCast(Ice.ObjectPrx b, java.util.Map<String, String> __ctx)
    {
        ServerInfoDataV5Prx d = null;
        if(b != null)
        {
            try
            {
                d = (ServerInfoDataV5Prx)b;
            }
            catch(ClassCastException ex)
            {
                // Identical to the check above, except that the supplied context is sent along
                // with ice_isA.
                if(b.ice_isA(ice_staticId(), __ctx))
                {
                    ServerInfoDataV5PrxHelper h = new ServerInfoDataV5PrxHelper();
                    h.__copyFrom(b);
                    d = h;
                }
            }
        }
        return d;
    }

    public static ServerInfoDataV5Prx
    checkedCast(Ice.ObjectPrx b, String f)
    {
        ServerInfoDataV5Prx d = null;
        if(b != null)
        {
            // ice_facet returns a different proxy for facet f, so the check below runs even if b
            // already implements the interface.
            Ice.ObjectPrx bb = b.ice_facet(f);
            try
            {
                if(bb.ice_isA(ice_staticId()))
                {
                    ServerInfoDataV5PrxHelper h = new ServerInfoDataV5PrxHelper();
                    h.__copyFrom(bb);
                    d = h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        // A FacetNotExistException was caught and discarded above, so a missing facet ends here as
        // null.
        return d;
    }

    public static ServerInfoDataV5Prx
    checkedCast(Ice.ObjectPrx b, String f, java.util.Map<String, String> __ctx)
    {
        ServerInfoDataV5Prx d = null;
        if(b != null)
        {
            Ice.ObjectPrx bb = b.ice_facet(f);
            try
            {
                if(bb.ice_isA(ice_staticId(), __ctx))
                {
                    ServerInfoDataV5PrxHelper h = new ServerInfoDataV5PrxHelper();
                    h.__copyFrom(bb);
                    d = h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return d;
    }

    public static ServerInfoDataV5Prx
    uncheckedCast(Ice.ObjectPrx b)
    {
        ServerInfoDataV5Prx d = null;
        if(b != null)
        {
            try
            {
                d = (ServerInfoDataV5Prx)b;
            }
            catch(ClassCastException ex)
            {
                // No request reaches the target, so its real type is never verified here.
                ServerInfoDataV5PrxHelper h = new ServerInfoDataV5PrxHelper();
                h.__copyFrom(b);
                d = h;
            }
        }
        return d;
    }

    public static ServerInfoDataV5Prx
    uncheckedCast(Ice.ObjectPrx b, String f)
    {
        ServerInfoDataV5Prx d = null;
        if(b != null)
        {
            // The facet proxy is wrapped without confirming that the facet exists or supports this
            // type.
            Ice.ObjectPrx bb = b.ice_facet(f);
            ServerInfoDataV5PrxHelper h = new ServerInfoDataV5PrxHelper();
            h.__copyFrom(bb);
            d = h;
        }
        return d;
    }

    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoData",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoDataV2",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoDataV3",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoDataV4",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoDataV5",
        "::Ice::Object"
    };

    /**
     * Index 4 because this array places ::Ice::Object at the end. It is not searched, so only this
     * index depends on its order.
     */
    public static String ice_staticId()
    {
        return __ids[4];
    }

    @Override
    protected Ice._ObjectDelM __createDelegateM()
    {
        // Delegate for invocations marshaled to the target.
        return new _ServerInfoDataV5DelM();
    }

    @Override
    protected Ice._ObjectDelD __createDelegateD()
    {
        // Delegate for collocated calls dispatched directly without marshaling.
        return new _ServerInfoDataV5DelD();
    }

    public static void
    __write(IceInternal.BasicStream __os, ServerInfoDataV5Prx v)
    {
        // Only the proxy is written; no object state goes with it.
        __os.writeProxy(v);
    }

    public static ServerInfoDataV5Prx
    __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        // A null proxy read from the stream gives null. Otherwise it is wrapped without a type
        // check.
        if(proxy != null)
        {
            ServerInfoDataV5PrxHelper result = new ServerInfoDataV5PrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}

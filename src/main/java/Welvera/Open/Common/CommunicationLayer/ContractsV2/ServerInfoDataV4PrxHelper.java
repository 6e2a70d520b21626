/*
 * Converts generic Ice proxies into ServerInfoDataV4Prx and moves such proxies on and off a
 * BasicStream. Checked casts confirm the type with an ice_isA request before wrapping, and
 * unchecked casts wrap without asking. Every cast variant returns null for a null input. Wrapping
 * copies the source proxy's settings into a new helper through __copyFrom, leaving the source
 * untouched.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ServerInfoDataV4PrxHelper extends Ice.ObjectPrxHelperBase implements ServerInfoDataV4Prx
{
    public static ServerInfoDataV4Prx
    checkedCast(Ice.ObjectPrx b)
    {
        ServerInfoDataV4Prx d = null;
        if(b != null)
        {
            try
            {
                // A proxy that already implements the interface is returned as is, with no request
                // to the target. Only a failed cast leads to the ice_isA check below.
                d = (ServerInfoDataV4Prx)b;
            }
            catch(ClassCastException ex)
            {
                // Asks the target whether it supports this type id. If it does not, d stays null
                // and null is returned.
                if(b.ice_isA(ice_staticId()))
                {
                    ServerInfoDataV4PrxHelper h = new ServerInfoDataV4PrxHelper();
                    h.__copyFrom(b);
                    d = h;
                }
            }
        }
        return d;
    }

    public static ServerInfoDataV4Prx
    checkedCast(Ice.ObjectPrx b, java.util.Map<String, String> __ctx)
    {
        ServerInfoDataV4Prx d = null;
        if(b != null)
        {
            try
            {
                d = (ServerInfoDataV4Prx)b;
            }
            catch(ClassCastException ex)
            {
                // Same as the check above, but the given context travels with the ice_isA request.
                if(b.ice_isA(ice_staticId(), __ctx))
                {
                    ServerInfoDataV4PrxHelper h = new ServerInfoDataV4PrxHelper();
                    h.__copyFrom(b);
                    d = h;
                }
            }
        }
        return d;
    }

    public static ServerInfoDataV4Prx
    checkedCast(Ice.ObjectPrx b, String f)
    {
        ServerInfoDataV4Prx d = null;
        if(b != null)
        {
            // Builds a separate proxy for facet f, so the ice_isA check below always runs, even
            // when b itself already implements the interface.
            Ice.ObjectPrx bb = b.ice_facet(f);
            try
            {
                if(bb.ice_isA(ice_staticId()))
                {
                    ServerInfoDataV4PrxHelper h = new ServerInfoDataV4PrxHelper();
                    h.__copyFrom(bb);
                    d = h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        // A missing facet is swallowed by the catch above, so the caller gets null rather than an
        // exception.
        return d;
    }

    public static ServerInfoDataV4Prx
    checkedCast(Ice.ObjectPrx b, String f, java.util.Map<String, String> __ctx)
    {
        ServerInfoDataV4Prx d = null;
        if(b != null)
        {
            Ice.ObjectPrx bb = b.ice_facet(f);
            try
            {
                if(bb.ice_isA(ice_staticId(), __ctx))
                {
                    ServerInfoDataV4PrxHelper h = new ServerInfoDataV4PrxHelper();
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

    public static ServerInfoDataV4Prx
    uncheckedCast(Ice.ObjectPrx b)
    {
        ServerInfoDataV4Prx d = null;
        if(b != null)
        {
            try
            {
                d = (ServerInfoDataV4Prx)b;
            }
            catch(ClassCastException ex)
            {
                // Wraps without contacting the target, so nothing here verifies that it really has
                // this type.
                ServerInfoDataV4PrxHelper h = new ServerInfoDataV4PrxHelper();
                h.__copyFrom(b);
                d = h;
            }
        }
        return d;
    }

    public static ServerInfoDataV4Prx
    uncheckedCast(Ice.ObjectPrx b, String f)
    {
        ServerInfoDataV4Prx d = null;
        if(b != null)
        {
            // The facet proxy is wrapped without checking that the facet exists or has this type.
            Ice.ObjectPrx bb = b.ice_facet(f);
            ServerInfoDataV4PrxHelper h = new ServerInfoDataV4PrxHelper();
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
        "::Ice::Object"
    };

    /**
     * Returns index 3 because this array lists ::Ice::Object last. The array is never
     * binary-searched here, so its order matters only for this index.
     */
    public static String ice_staticId()
    {
        return __ids[3];
    }

    @Override
    protected Ice._ObjectDelM __createDelegateM()
    {
        // Supplies the delegate used for invocations that are marshaled to the target.
        return new _ServerInfoDataV4DelM();
    }

    @Override
    protected Ice._ObjectDelD __createDelegateD()
    {
        // Supplies the delegate used for collocated calls dispatched directly, without marshaling.
        return new _ServerInfoDataV4DelD();
    }

    public static void
    __write(IceInternal.BasicStream __os, ServerInfoDataV4Prx v)
    {
        // Writes only the proxy reference, not the state of any object behind it.
        __os.writeProxy(v);
    }

    public static ServerInfoDataV4Prx
    __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        // A null proxy on the stream yields null. Otherwise it is wrapped with no type check, as
        // uncheckedCast does.
        if(proxy != null)
        {
            ServerInfoDataV4PrxHelper result = new ServerInfoDataV4PrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}

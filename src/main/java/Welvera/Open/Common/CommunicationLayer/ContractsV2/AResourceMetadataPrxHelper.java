/*
 * Converts generic proxies into AResourceMetadataPrx and moves them through streams. The checked
 * casts confirm the type with a remote ice_isA call and return null on a mismatch. The unchecked
 * casts wrap the proxy with no call to the target. Variants taking f first switch to that facet,
 * and variants taking a map send it as the request context. __read wraps a non-null proxy in a
 * fresh helper.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class AResourceMetadataPrxHelper extends Ice.ObjectPrxHelperBase implements AResourceMetadataPrx
{
    public static AResourceMetadataPrx checkedCast(Ice.ObjectPrx b)
    {
        AResourceMetadataPrxHelper r = null;
        if(b != null)
        {
            // An already-typed proxy is returned directly, which avoids a round trip to the
            // target.
            if(b instanceof AResourceMetadataPrx)
            {
                return (AResourceMetadataPrx)b;
            }
            else
            {
                // A false reply leaves r null, so a null result means the target is not of this
                // type.
                if(b.ice_isA(ice_staticId()))
                {
                    r = new AResourceMetadataPrxHelper();
                    r.__copyFrom(b);
                }
            }
        }
        return r;
    }

    public static AResourceMetadataPrx checkedCast(Ice.ObjectPrx b, java.util.Map<String, String> __ctx)
    {
        AResourceMetadataPrxHelper r = null;
        if(b != null)
        {
            if(b instanceof AResourceMetadataPrx)
            {
                return (AResourceMetadataPrx)b;
            }
            else
            {
                // Same check, with __ctx sent as the request context of the ice_isA call.
                if(b.ice_isA(ice_staticId(), __ctx))
                {
                    r = new AResourceMetadataPrxHelper();
                    r.__copyFrom(b);
                }
            }
        }
        return r;
    }

    public static AResourceMetadataPrx checkedCast(Ice.ObjectPrx b, String f)
    {
        AResourceMetadataPrxHelper r = null;
        if(b != null)
        {
            // The facet proxy is always checked remotely, even when b is already typed.
            Ice.ObjectPrx bb = b.ice_facet(f);
            // A FacetNotExistException is caught and turns into a null result instead of
            // propagating.
            try
            {
                if(bb.ice_isA(ice_staticId()))
                {
                    r = new AResourceMetadataPrxHelper();
                    r.__copyFrom(bb);
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return r;
    }

    public static AResourceMetadataPrx checkedCast(Ice.ObjectPrx b, String f, java.util.Map<String, String> __ctx)
    {
        AResourceMetadataPrxHelper r = null;
        if(b != null)
        {
            Ice.ObjectPrx bb = b.ice_facet(f);
            try
            {
                // The context applies only to this ice_isA check, not to later calls on the
                // returned proxy.
                if(bb.ice_isA(ice_staticId(), __ctx))
                {
                    r = new AResourceMetadataPrxHelper();
                    r.__copyFrom(bb);
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return r;
    }

    public static AResourceMetadataPrx uncheckedCast(Ice.ObjectPrx b)
    {
        AResourceMetadataPrxHelper r = null;
        if(b != null)
        {
            if(b instanceof AResourceMetadataPrx)
            {
                return (AResourceMetadataPrx)b;
            }
            else
            {
                // Wraps b without asking the target anything, so a mismatched type goes unnoticed
                // here.
                r = new AResourceMetadataPrxHelper();
                r.__copyFrom(b);
            }
        }
        return r;
    }

    public static AResourceMetadataPrx uncheckedCast(Ice.ObjectPrx b, String f)
    {
        AResourceMetadataPrxHelper r = null;
        if(b != null)
        {
            // Switches to facet f and wraps it with no check that the facet exists.
            Ice.ObjectPrx bb = b.ice_facet(f);
            r = new AResourceMetadataPrxHelper();
            r.__copyFrom(bb);
        }
        return r;
    }

    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::AResourceMetadata",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public static void __write(IceInternal.BasicStream __os, AResourceMetadataPrx v)
    {
        __os.writeProxy(v);
    }

    public static AResourceMetadataPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy read from the stream returns null instead of a helper.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            AResourceMetadataPrxHelper result = new AResourceMetadataPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    @Override
    protected Ice._ObjectDelM
    __createDelegateM()
    {
        // Delegate used when calls are marshaled to a remote object.
        return new _AResourceMetadataDelM();
    }

    @Override
    protected Ice._ObjectDelD
    __createDelegateD()
    {
        // Delegate used for direct calls to a servant in the same process.
        return new _AResourceMetadataDelD();
    }

}

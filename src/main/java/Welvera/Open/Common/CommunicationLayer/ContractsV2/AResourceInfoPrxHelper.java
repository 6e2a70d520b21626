/*
 * Turns generic proxies into AResourceInfoPrx and marshals them. checkedCast asks the target
 * through ice_isA whether it implements this type and returns null when it does not. uncheckedCast
 * trusts the caller and never contacts the target. The facet variants first retarget the proxy to
 * facet f. A proxy read from a stream is wrapped in a new helper, and a null proxy stays null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class AResourceInfoPrxHelper extends Ice.ObjectPrxHelperBase implements AResourceInfoPrx
{
    public static AResourceInfoPrx checkedCast(Ice.ObjectPrx b)
    {
        AResourceInfoPrxHelper r = null;
        if(b != null)
        {
            // A proxy that already implements this interface is returned as is, which skips the
            // remote ice_isA round trip.
            if(b instanceof AResourceInfoPrx)
            {
                return (AResourceInfoPrx)b;
            }
            else
            {
                // This is a remote call; a false answer leaves r null, so callers must check the
                // result for null.
                if(b.ice_isA(ice_staticId()))
                {
                    r = new AResourceInfoPrxHelper();
                    r.__copyFrom(b);
                }
            }
        }
        return r;
    }

    public static AResourceInfoPrx checkedCast(Ice.ObjectPrx b, java.util.Map<String, String> __ctx)
    {
        AResourceInfoPrxHelper r = null;
        if(b != null)
        {
            if(b instanceof AResourceInfoPrx)
            {
                return (AResourceInfoPrx)b;
            }
            else
            {
                // The context map travels with the ice_isA request.
                if(b.ice_isA(ice_staticId(), __ctx))
                {
                    r = new AResourceInfoPrxHelper();
                    r.__copyFrom(b);
                }
            }
        }
        return r;
    }

    public static AResourceInfoPrx checkedCast(Ice.ObjectPrx b, String f)
    {
        AResourceInfoPrxHelper r = null;
        if(b != null)
        {
            // There is no instanceof shortcut here; the retargeted facet proxy is always checked
            // remotely.
            Ice.ObjectPrx bb = b.ice_facet(f);
            // A missing facet is swallowed and yields null, the same as a type mismatch.
            try
            {
                if(bb.ice_isA(ice_staticId()))
                {
                    r = new AResourceInfoPrxHelper();
                    r.__copyFrom(bb);
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return r;
    }

    public static AResourceInfoPrx checkedCast(Ice.ObjectPrx b, String f, java.util.Map<String, String> __ctx)
    {
        AResourceInfoPrxHelper r = null;
        if(b != null)
        {
            Ice.ObjectPrx bb = b.ice_facet(f);
            try
            {
                if(bb.ice_isA(ice_staticId(), __ctx))
                {
                    r = new AResourceInfoPrxHelper();
                    r.__copyFrom(bb);
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return r;
    }

    public static AResourceInfoPrx uncheckedCast(Ice.ObjectPrx b)
    {
        AResourceInfoPrxHelper r = null;
        if(b != null)
        {
            if(b instanceof AResourceInfoPrx)
            {
                return (AResourceInfoPrx)b;
            }
            else
            {
                // No remote check is made; the copy is returned whatever the target's actual type.
                r = new AResourceInfoPrxHelper();
                r.__copyFrom(b);
            }
        }
        return r;
    }

    public static AResourceInfoPrx uncheckedCast(Ice.ObjectPrx b, String f)
    {
        AResourceInfoPrxHelper r = null;
        if(b != null)
        {
            Ice.ObjectPrx bb = b.ice_facet(f);
            // The facet proxy is wrapped without checking that the facet exists.
            r = new AResourceInfoPrxHelper();
            r.__copyFrom(bb);
        }
        return r;
    }

    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::AResourceInfo",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public static void __write(IceInternal.BasicStream __os, AResourceInfoPrx v)
    {
        __os.writeProxy(v);
    }

    public static AResourceInfoPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the wire yields null rather than an empty helper.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            AResourceInfoPrxHelper result = new AResourceInfoPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    @Override
    protected Ice._ObjectDelM
    __createDelegateM()
    {
        // Supplies the delegate for invocations that go through marshaling to a remote object.
        return new _AResourceInfoDelM();
    }

    @Override
    protected Ice._ObjectDelD
    __createDelegateD()
    {
        // Supplies the delegate for direct dispatch to a collocated servant.
        return new _AResourceInfoDelD();
    }

}

/*
 * Converts generic Ice proxies into ResourceResultPrx and reads and writes them on a stream.
 * Checked casts first try a plain Java cast. Only if that fails do they ask the remote object
 * through ice_isA whether it implements the ResourceResult id, which costs a round trip. Unchecked
 * casts wrap the proxy without asking. Facet variants switch to the named facet first and return
 * null when that facet is missing. Conversions that build a helper copy the source proxy into it
 * with __copyFrom, and a null input always returns null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ResourceResultPrxHelper extends Ice.ObjectPrxHelperBase implements ResourceResultPrx
{
    public static ResourceResultPrx
    __read(IceInternal.BasicStream __is)
    {
        // A null proxy read from the stream is returned as null rather than wrapped in an empty
        // helper.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            ResourceResultPrxHelper result = new ResourceResultPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }

        return null;
    }

    public static void
    __write(IceInternal.BasicStream __os, ResourceResultPrx v)
    {
        __os.writeProxy(v);
    }

    public static ResourceResultPrx
    checkedCast(Ice.ObjectPrx b)
    {
        if(b == null)
        {
            return null;
        }
        try
        {
            // A proxy that already has this type is returned unchanged, without a remote call.
            return (ResourceResultPrx)b;
        }
        catch(ClassCastException ex)
        {
            if(b.ice_isA(ice_staticId()))
            {
                ResourceResultPrxHelper d = new ResourceResultPrxHelper();
                d.__copyFrom(b);
                return d;
            }
        }
        return null;
    }

    public static ResourceResultPrx
    checkedCast(Ice.ObjectPrx b, java.util.Map<String, String> __ctx)
    {
        if(b == null)
        {
            return null;
        }
        try
        {
            return (ResourceResultPrx)b;
        }
        catch(ClassCastException ex)
        {
            // The context map is sent only with this remote type check; the returned proxy does
            // not keep it.
            if(b.ice_isA(ice_staticId(), __ctx))
            {
                ResourceResultPrxHelper d = new ResourceResultPrxHelper();
                d.__copyFrom(b);
                return d;
            }
        }
        return null;
    }

    public static ResourceResultPrx
    checkedCast(Ice.ObjectPrx b, String f)
    {
        if(b == null)
        {
            return null;
        }
        // ice_facet yields a different proxy for facet f, so the plain-cast shortcut is skipped
        // and the remote type check always runs against that facet.
        Ice.ObjectPrx bb = b.ice_facet(f);
        try
        {
            if(bb.ice_isA(ice_staticId()))
            {
                ResourceResultPrxHelper d = new ResourceResultPrxHelper();
                d.__copyFrom(bb);
                return d;
            }
        }
        catch(Ice.FacetNotExistException ex)
        {
        }
        // Reached both when the facet's object does not implement ResourceResult and when the
        // facet does not exist, because FacetNotExistException is swallowed above.
        return null;
    }

    public static ResourceResultPrx
    checkedCast(Ice.ObjectPrx b, String f, java.util.Map<String, String> __ctx)
    {
        if(b == null)
        {
            return null;
        }
        Ice.ObjectPrx bb = b.ice_facet(f);
        try
        {
            if(bb.ice_isA(ice_staticId(), __ctx))
            {
                ResourceResultPrxHelper d = new ResourceResultPrxHelper();
                d.__copyFrom(bb);
                return d;
            }
        }
        catch(Ice.FacetNotExistException ex)
        {
        }
        return null;
    }

    public static ResourceResultPrx
    uncheckedCast(Ice.ObjectPrx b)
    {
        if(b == null)
        {
            return null;
        }
        try
        {
            return (ResourceResultPrx)b;
        }
        catch(ClassCastException ex)
        {
            // No remote check is made, so nothing verifies that the target actually implements
            // ResourceResult.
            ResourceResultPrxHelper d = new ResourceResultPrxHelper();
            d.__copyFrom(b);
            return d;
        }
    }

    public static ResourceResultPrx
    uncheckedCast(Ice.ObjectPrx b, String f)
    {
        if(b == null)
        {
            return null;
        }
        Ice.ObjectPrx bb = b.ice_facet(f);
        // Unlike the checked facet cast, a missing facet is not detected here; a helper is
        // returned regardless.
        ResourceResultPrxHelper d = new ResourceResultPrxHelper();
        d.__copyFrom(bb);
        return d;
    }

    public static final String[] __ids =
    {
	"::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResourceResult",
	"::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _ResourceResultDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _ResourceResultDelD();
    }
}

/*
 * Narrows generic Ice proxies to MediaCouplerStateChangedServerEventPrx and carries such proxies
 * through a BasicStream. checkedCast verifies the remote type with ice_isA unless a plain Java
 * cast already succeeds. uncheckedCast skips verification. The facet overloads switch to a named
 * facet first and always go remote when checking. Every wrap is a new helper filled by __copyFrom,
 * and __ids[0] supplies the type id used for checks.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class MediaCouplerStateChangedServerEventPrxHelper extends Ice.ObjectPrxHelperBase implements MediaCouplerStateChangedServerEventPrx
{
    /**
     * Suppose b is a proxy typed only as ServerEventPrx: the Java cast throws, ice_isA asks the
     * remote object, and a true answer yields a new helper copying b. A false answer leaves null.
     * A b that already implements the interface is returned as is.
     */
    public static MediaCouplerStateChangedServerEventPrx
    checkedCast(Ice.ObjectPrx b)
    {
        MediaCouplerStateChangedServerEventPrx r = null;
        if(b != null)
        {
            try
            {
                r = (MediaCouplerStateChangedServerEventPrx)b;
            }
            catch(ClassCastException ex)
            {
                if(b.ice_isA(ice_staticId()))
                {
                    MediaCouplerStateChangedServerEventPrxHelper helper = new MediaCouplerStateChangedServerEventPrxHelper();
                    helper.__copyFrom(b);
                    r = helper;
                }
            }
        }
        return r;
    }

    /**
     * The same logic, with __ctx attached to the ice_isA request.
     */
    public static MediaCouplerStateChangedServerEventPrx
    checkedCast(Ice.ObjectPrx b, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        MediaCouplerStateChangedServerEventPrx r = null;
        if(b != null)
        {
            try
            {
                r = (MediaCouplerStateChangedServerEventPrx)b;
            }
            catch(ClassCastException ex)
            {
                if(b.ice_isA(ice_staticId(), __ctx))
                {
                    MediaCouplerStateChangedServerEventPrxHelper helper = new MediaCouplerStateChangedServerEventPrxHelper();
                    helper.__copyFrom(b);
                    r = helper;
                }
            }
        }
        return r;
    }

    /**
     * Switches to facet f and always asks the remote object, even if b is already typed.
     * FacetNotExistException is caught, so an absent facet gives null.
     */
    public static MediaCouplerStateChangedServerEventPrx
    checkedCast(Ice.ObjectPrx b, java.lang.String f)
    {
        MediaCouplerStateChangedServerEventPrxHelper r = null;
        if(b != null)
        {
            Ice.ObjectPrx bb = b.ice_facet(f);
            try
            {
                if(bb.ice_isA(ice_staticId()))
                {
                    r = new MediaCouplerStateChangedServerEventPrxHelper();
                    r.__copyFrom(bb);
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return r;
    }

    /**
     * Facet lookup plus a context on ice_isA; an absent facet still gives null.
     */
    public static MediaCouplerStateChangedServerEventPrx
    checkedCast(Ice.ObjectPrx b, java.lang.String f, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        MediaCouplerStateChangedServerEventPrxHelper r = null;
        if(b != null)
        {
            Ice.ObjectPrx bb = b.ice_facet(f);
            try
            {
                if(bb.ice_isA(ice_staticId(), __ctx))
                {
                    r = new MediaCouplerStateChangedServerEventPrxHelper();
                    r.__copyFrom(bb);
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return r;
    }

    /**
     * Skips the remote check: a proxy that fails the Java cast is wrapped anyway.
     */
    public static MediaCouplerStateChangedServerEventPrx
    uncheckedCast(Ice.ObjectPrx b)
    {
        MediaCouplerStateChangedServerEventPrx r = null;
        if(b != null)
        {
            try
            {
                r = (MediaCouplerStateChangedServerEventPrx)b;
            }
            catch(ClassCastException ex)
            {
                MediaCouplerStateChangedServerEventPrxHelper helper = new MediaCouplerStateChangedServerEventPrxHelper();
                helper.__copyFrom(b);
                r = helper;
            }
        }
        return r;
    }

    /**
     * Wraps the proxy for facet f without any check that the facet exists or matches.
     */
    public static MediaCouplerStateChangedServerEventPrx
    uncheckedCast(Ice.ObjectPrx b, java.lang.String f)
    {
        MediaCouplerStateChangedServerEventPrxHelper r = null;
        if(b != null)
        {
            Ice.ObjectPrx bb = b.ice_facet(f);
            r = new MediaCouplerStateChangedServerEventPrxHelper();
            r.__copyFrom(bb);
        }
        return r;
    }

    /**
     * ice_staticId reads index 0, so the MediaCouplerStateChangedServerEvent id must stay first.
     */
    public static final java.lang.String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::MediaCouplerStateChangedServerEvent",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerEvent",
        "::Ice::Object"
    };

    public static java.lang.String
    ice_staticId()
    {
        return __ids[0];
    }

    public static void __write(IceInternal.BasicStream __os, MediaCouplerStateChangedServerEventPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * A null proxy on the stream yields null; otherwise a new helper copies the proxy that was
     * read.
     */
    public static MediaCouplerStateChangedServerEventPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            MediaCouplerStateChangedServerEventPrxHelper result = new MediaCouplerStateChangedServerEventPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * The direct (collocated) delegate; __createDelegateM gives the marshaling one.
     */
    protected Ice._ObjectDelD
    __createDelegateD()
    {
        return new _MediaCouplerStateChangedServerEventDelD();
    }

    protected Ice._ObjectDelM
    __createDelegateM()
    {
        return new _MediaCouplerStateChangedServerEventDelM();
    }
}

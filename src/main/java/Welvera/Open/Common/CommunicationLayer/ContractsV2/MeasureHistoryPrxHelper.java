/*
 * Turns untyped Ice proxies into MeasureHistoryPrx proxies and reads and writes them on a
 * BasicStream. checkedCast confirms the type with an ice_isA request unless the proxy already
 * implements the interface. uncheckedCast trusts the caller. The facet overloads switch to the
 * named facet before doing either. Each wrap creates a new helper and copies the source proxy into
 * it with __copyFrom. ice_staticId, taken from __ids[1], supplies the id for every check.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class MeasureHistoryPrxHelper extends Ice.ObjectPrxHelperBase implements MeasureHistoryPrx
{
    /**
     * A proxy that already implements MeasureHistoryPrx passes the Java cast and is returned
     * unchanged with no network traffic. Otherwise ice_isA decides, and only a true answer
     * produces a wrapper; a false answer or a null b gives null.
     */
    public static MeasureHistoryPrx
    checkedCast(Ice.ObjectPrx b)
    {
        MeasureHistoryPrx r = null;
        if(b != null)
        {
            try
            {
                r = (MeasureHistoryPrx)b;
            }
            catch(ClassCastException ex)
            {
                if(b.ice_isA(ice_staticId()))
                {
                    MeasureHistoryPrxHelper helper = new MeasureHistoryPrxHelper();
                    helper.__copyFrom(b);
                    r = helper;
                }
            }
        }
        return r;
    }

    /**
     * Same path, with __ctx sent along on the ice_isA request.
     */
    public static MeasureHistoryPrx
    checkedCast(Ice.ObjectPrx b, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        MeasureHistoryPrx r = null;
        if(b != null)
        {
            try
            {
                r = (MeasureHistoryPrx)b;
            }
            catch(ClassCastException ex)
            {
                if(b.ice_isA(ice_staticId(), __ctx))
                {
                    MeasureHistoryPrxHelper helper = new MeasureHistoryPrxHelper();
                    helper.__copyFrom(b);
                    r = helper;
                }
            }
        }
        return r;
    }

    /**
     * Always does a remote ice_isA on the facet proxy. A missing facet is caught and gives null
     * rather than an exception.
     */
    public static MeasureHistoryPrx
    checkedCast(Ice.ObjectPrx b, java.lang.String f)
    {
        MeasureHistoryPrxHelper r = null;
        if(b != null)
        {
            Ice.ObjectPrx bb = b.ice_facet(f);
            try
            {
                if(bb.ice_isA(ice_staticId()))
                {
                    r = new MeasureHistoryPrxHelper();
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
     * Combines the facet lookup with a context on the ice_isA request; a missing facet still gives
     * null.
     */
    public static MeasureHistoryPrx
    checkedCast(Ice.ObjectPrx b, java.lang.String f, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        MeasureHistoryPrxHelper r = null;
        if(b != null)
        {
            Ice.ObjectPrx bb = b.ice_facet(f);
            try
            {
                if(bb.ice_isA(ice_staticId(), __ctx))
                {
                    r = new MeasureHistoryPrxHelper();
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
     * No remote check: anything that fails the Java cast is wrapped unconditionally.
     */
    public static MeasureHistoryPrx
    uncheckedCast(Ice.ObjectPrx b)
    {
        MeasureHistoryPrx r = null;
        if(b != null)
        {
            try
            {
                r = (MeasureHistoryPrx)b;
            }
            catch(ClassCastException ex)
            {
                MeasureHistoryPrxHelper helper = new MeasureHistoryPrxHelper();
                helper.__copyFrom(b);
                r = helper;
            }
        }
        return r;
    }

    /**
     * Builds the wrapper over the facet proxy without confirming that the facet exists.
     */
    public static MeasureHistoryPrx
    uncheckedCast(Ice.ObjectPrx b, java.lang.String f)
    {
        MeasureHistoryPrxHelper r = null;
        if(b != null)
        {
            Ice.ObjectPrx bb = b.ice_facet(f);
            r = new MeasureHistoryPrxHelper();
            r.__copyFrom(bb);
        }
        return r;
    }

    /**
     * Within this class only ice_staticId reads this array, and it relies on the MeasureHistory id
     * staying at index 1.
     */
    public static final java.lang.String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryItem",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::MeasureHistory",
        "::Ice::Object"
    };

    public static java.lang.String
    ice_staticId()
    {
        return __ids[1];
    }

    public static void __write(IceInternal.BasicStream __os, MeasureHistoryPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Keeps null as null and wraps any other proxy read from the stream.
     */
    public static MeasureHistoryPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            MeasureHistoryPrxHelper result = new MeasureHistoryPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Returns the direct (collocated) delegate; __createDelegateM returns the marshaling one.
     */
    protected Ice._ObjectDelD
    __createDelegateD()
    {
        return new _MeasureHistoryDelD();
    }

    protected Ice._ObjectDelM
    __createDelegateM()
    {
        return new _MeasureHistoryDelM();
    }
}

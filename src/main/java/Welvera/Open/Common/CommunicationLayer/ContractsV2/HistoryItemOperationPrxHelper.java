/*
 * Converts generic Ice proxies into typed HistoryItemOperationPrx proxies and moves them on and
 * off a BasicStream. Each cast first tries a plain Java cast. When that cast fails, checkedCast
 * asks the remote object through ice_isA whether it supports the id in __ids[0], while
 * uncheckedCast wraps the proxy without asking. A wrapped result is a fresh helper that takes the
 * source proxy's state through __copyFrom. The two delegate factories let the inherited base class
 * route invocations made on that helper.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrxHelperBase;

import java.util.Map;

public final class HistoryItemOperationPrxHelper extends ObjectPrxHelperBase implements HistoryItemOperationPrx
{
    public static HistoryItemOperationPrx 
    __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the wire comes back as null, not as an empty helper.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            HistoryItemOperationPrxHelper result = new HistoryItemOperationPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void 
    __write(IceInternal.BasicStream __os, HistoryItemOperationPrx v)
    {
        __os.writeProxy(v);
    }

    public static HistoryItemOperationPrx
    checkedCast(Ice.ObjectPrx __obj)
    {
        HistoryItemOperationPrx __d = null;
        try
        {
            // Casting null succeeds, so a null argument returns null with no remote call. A proxy
            // that already is a HistoryItemOperationPrx is returned as is, without asking the
            // server.
            __d = (HistoryItemOperationPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // This is a remote round trip. If the object denies the type, __d stays null, so the
            // caller gets null rather than an exception.
            if(__obj.ice_isA(ice_staticId()))
            {
                HistoryItemOperationPrxHelper __h = new HistoryItemOperationPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static HistoryItemOperationPrx
    checkedCast(Ice.ObjectPrx __obj, final Map<String, String> __ctx)
    {
        HistoryItemOperationPrx __d = null;
        try
        {
            __d = (HistoryItemOperationPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // Same as the overload without a context, except that the map travels with the ice_isA
            // request.
            if(__obj.ice_isA(ice_staticId(), __ctx))
            {
                HistoryItemOperationPrxHelper __h = new HistoryItemOperationPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static HistoryItemOperationPrx
    checkedCast(Ice.ObjectPrx __obj, final String __facet)
    {
        HistoryItemOperationPrx __d = null;
        if(__obj != null)
        {
            // No local cast is tried here, so the check always runs against the facet proxy
            // returned by ice_facet, even when __obj is already typed.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // The empty catch swallows a missing facet, so the caller cannot tell it apart from a
            // type mismatch: both return null.
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    HistoryItemOperationPrxHelper __h = new HistoryItemOperationPrxHelper();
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

    public static HistoryItemOperationPrx
    checkedCast(Ice.ObjectPrx __obj, final String __facet, final Map<String, String> __ctx)
    {
        HistoryItemOperationPrx __d = null;
        if(__obj != null)
        {
            // Combines the facet lookup with a request context; a missing facet again yields null.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    HistoryItemOperationPrxHelper __h = new HistoryItemOperationPrxHelper();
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

    public static HistoryItemOperationPrx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        HistoryItemOperationPrx __d = null;
        try
        {
            // Nothing asks the server here. Any proxy that fails the Java cast is wrapped no
            // matter what the object implements, so this call does not verify the type.
            __d = (HistoryItemOperationPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            HistoryItemOperationPrxHelper __h = new HistoryItemOperationPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    public static HistoryItemOperationPrx
    uncheckedCast(Ice.ObjectPrx __obj, final String __facet)
    {
        HistoryItemOperationPrx __d = null;
        if(__obj != null)
        {
            // The explicit null test guards the ice_facet call, which the one-argument form never
            // makes.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            HistoryItemOperationPrxHelper __h = new HistoryItemOperationPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Entry 0 must stay this interface's type id, because ice_staticId returns it and the checked
     * casts send it to ice_isA.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryItemOperation",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    /**
     * Supplies the delegate the base class uses for invocations that are marshalled onto the wire.
     */
    @Override
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _HistoryItemOperationDelM();
    }

    /**
     * Supplies the delegate used when the call is dispatched directly to a collocated servant.
     */
    @Override
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _HistoryItemOperationDelD();
    }
}

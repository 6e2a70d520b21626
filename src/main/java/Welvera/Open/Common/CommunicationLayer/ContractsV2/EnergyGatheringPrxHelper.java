/*
 * Narrows generic Ice proxies to EnergyGatheringPrx and reads or writes them on a BasicStream. The
 * checkedCast forms accept a proxy that already implements the interface and otherwise ask the
 * target with ice_isA, using the id from __ids[0]. The uncheckedCast forms skip that question. A
 * successful narrow returns either the argument itself or a new helper that copies its settings
 * via __copyFrom.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class EnergyGatheringPrxHelper extends Ice.ObjectPrxHelperBase implements EnergyGatheringPrx
{
    public static EnergyGatheringPrx checkedCast(Ice.ObjectPrx __obj)
    {
        EnergyGatheringPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // If the Java type already matches, the target is never contacted.
                __d = (EnergyGatheringPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Otherwise one remote ice_isA round trip decides: a negative answer returns null,
                // and errors propagate.
                if(__obj.ice_isA(ice_staticId()))
                {
                    EnergyGatheringPrxHelper __h = new EnergyGatheringPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static EnergyGatheringPrx checkedCast(Ice.ObjectPrx __obj, java.lang.String __facet,
                                                 java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        EnergyGatheringPrx __d = null;
        if(__obj != null)
        {
            // The facet forms always query the derived facet proxy with ice_isA and send __ctx
            // with the request.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // A FacetNotExistException from the query leaves the result null rather than
                // reaching the caller.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    EnergyGatheringPrxHelper __h = new EnergyGatheringPrxHelper();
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

    public static EnergyGatheringPrx checkedCast(Ice.ObjectPrx __obj,
                                                 java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        EnergyGatheringPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (EnergyGatheringPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Same as the one-argument form, except that __ctx accompanies the remote query.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    EnergyGatheringPrxHelper __h = new EnergyGatheringPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static EnergyGatheringPrx checkedCast(Ice.ObjectPrx __obj, java.lang.String __facet)
    {
        EnergyGatheringPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // Context-free version of the facet query; a missing facet produces null.
                if(__bb.ice_isA(ice_staticId()))
                {
                    EnergyGatheringPrxHelper __h = new EnergyGatheringPrxHelper();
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

    public static EnergyGatheringPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        EnergyGatheringPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // No remote check at all: non-null input always yields a non-null proxy, even if
                // the target is of another type.
                __d = (EnergyGatheringPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                EnergyGatheringPrxHelper __h = new EnergyGatheringPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static EnergyGatheringPrx uncheckedCast(Ice.ObjectPrx __obj, java.lang.String __facet)
    {
        EnergyGatheringPrx __d = null;
        if(__obj != null)
        {
            // Wraps the facet proxy without verifying the facet or its type.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            EnergyGatheringPrxHelper __h = new EnergyGatheringPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * ice_staticId reads index 0, so the EnergyGathering id must stay first.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::EnergyGathering",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryItem",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public static EnergyGatheringPrx __read(IceInternal.BasicStream __is)
    {
        // Decodes a proxy and wraps it unchecked; a null proxy in the stream returns null.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            EnergyGatheringPrxHelper result = new EnergyGatheringPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, EnergyGatheringPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Delegate factories for the proxy base; each call creates a new delegate.
     */
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _EnergyGatheringDelD();
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _EnergyGatheringDelM();
    }
}

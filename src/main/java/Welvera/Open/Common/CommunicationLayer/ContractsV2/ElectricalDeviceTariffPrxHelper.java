/*
 * Converts generic Ice proxies into ElectricalDeviceTariffPrx and reads or writes such proxies on
 * a BasicStream. The checkedCast overloads confirm the type with the target object through ice_isA
 * before wrapping, unless the argument already implements the interface. The uncheckedCast
 * overloads wrap without any check. Each wrap builds a fresh helper and copies the source proxy's
 * settings into it with __copyFrom, and the type id being tested comes from ice_staticId.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ElectricalDeviceTariffPrxHelper extends Ice.ObjectPrxHelperBase implements ElectricalDeviceTariffPrx
{
    public static ElectricalDeviceTariffPrx checkedCast(Ice.ObjectPrx __obj)
    {
        ElectricalDeviceTariffPrx __d = null;
        if(__obj != null)
        {
            // A proxy that already implements the interface is returned as is, with no remote
            // call; only the ClassCastException path asks the target.
            try
            {
                __d = (ElectricalDeviceTariffPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // ice_isA is a remote invocation: a false answer leaves __d null, and
                // communication errors propagate to the caller.
                if(__obj.ice_isA(ice_staticId()))
                {
                    ElectricalDeviceTariffPrxHelper __h = new ElectricalDeviceTariffPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static ElectricalDeviceTariffPrx checkedCast(Ice.ObjectPrx __obj, java.lang.String __facet,
                                                        java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        ElectricalDeviceTariffPrx __d = null;
        if(__obj != null)
        {
            // The facet overloads skip the local cast and always query the facet proxy built here.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // __ctx goes out as the request context of the ice_isA call; if the facet does not
                // exist, the caught FacetNotExistException leaves the result null.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    ElectricalDeviceTariffPrxHelper __h = new ElectricalDeviceTariffPrxHelper();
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

    public static ElectricalDeviceTariffPrx checkedCast(Ice.ObjectPrx __obj,
                                                        java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        ElectricalDeviceTariffPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // Same shortcut as the one-argument form; __ctx is used only when the remote
                // ice_isA check runs.
                __d = (ElectricalDeviceTariffPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    ElectricalDeviceTariffPrxHelper __h = new ElectricalDeviceTariffPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static ElectricalDeviceTariffPrx checkedCast(Ice.ObjectPrx __obj, java.lang.String __facet)
    {
        ElectricalDeviceTariffPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    ElectricalDeviceTariffPrxHelper __h = new ElectricalDeviceTariffPrxHelper();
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

    public static ElectricalDeviceTariffPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        ElectricalDeviceTariffPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // No check with the target: any non-null proxy is accepted and wrapped, so
                // non-null input never yields null here.
                __d = (ElectricalDeviceTariffPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                ElectricalDeviceTariffPrxHelper __h = new ElectricalDeviceTariffPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static ElectricalDeviceTariffPrx uncheckedCast(Ice.ObjectPrx __obj, java.lang.String __facet)
    {
        ElectricalDeviceTariffPrx __d = null;
        if(__obj != null)
        {
            // Wraps the facet proxy unconditionally, without even the local cast attempt.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            ElectricalDeviceTariffPrxHelper __h = new ElectricalDeviceTariffPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Index 0 holds this interface's own type id, which ice_staticId returns and the checked casts
     * test for.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ElectricalDeviceTariff",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public static ElectricalDeviceTariffPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy read from the stream yields null; otherwise the decoded proxy is wrapped in
        // a new helper without any remote check.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            ElectricalDeviceTariffPrxHelper result = new ElectricalDeviceTariffPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, ElectricalDeviceTariffPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * The proxy base calls these hooks to get a delegate, one for direct (collocated) and one for
     * marshaled invocations; each call builds a new delegate.
     */
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _ElectricalDeviceTariffDelD();
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _ElectricalDeviceTariffDelM();
    }
}

/*
 * Turns generic Ice proxies into ElectricalEnergyPropertiesPrx and moves such proxies through a
 * BasicStream. checkedCast first tries a plain Java cast and otherwise asks the target via ice_isA
 * whether it supports the id from ice_staticId; the facet forms skip the cast and always ask.
 * uncheckedCast wraps without asking. Each wrap creates a new helper and copies the source proxy's
 * settings with __copyFrom.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ElectricalEnergyPropertiesPrxHelper extends Ice.ObjectPrxHelperBase implements ElectricalEnergyPropertiesPrx
{
    public static ElectricalEnergyPropertiesPrx checkedCast(Ice.ObjectPrx __obj)
    {
        ElectricalEnergyPropertiesPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // A proxy already typed as this interface returns without a remote call. A plain
                // DevicePropertiesPrx fails this cast, because the subtype relation runs the other
                // way, and so falls through to ice_isA.
                __d = (ElectricalEnergyPropertiesPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Remote query: null comes back when the target does not report this type id, and
                // communication failures are not caught here.
                if(__obj.ice_isA(ice_staticId()))
                {
                    ElectricalEnergyPropertiesPrxHelper __h = new ElectricalEnergyPropertiesPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static ElectricalEnergyPropertiesPrx checkedCast(Ice.ObjectPrx __obj, java.lang.String __facet,
                                                            java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        ElectricalEnergyPropertiesPrx __d = null;
        if(__obj != null)
        {
            // ice_facet derives the facet proxy that is both queried and wrapped; __ctx travels
            // with the ice_isA request.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // A FacetNotExistException from this call is swallowed, and the method returns
                // null.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    ElectricalEnergyPropertiesPrxHelper __h = new ElectricalEnergyPropertiesPrxHelper();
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

    public static ElectricalEnergyPropertiesPrx checkedCast(Ice.ObjectPrx __obj,
                                                            java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        ElectricalEnergyPropertiesPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ElectricalEnergyPropertiesPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Reached only when the local cast fails; __ctx is then sent as the request
                // context.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    ElectricalEnergyPropertiesPrxHelper __h = new ElectricalEnergyPropertiesPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static ElectricalEnergyPropertiesPrx checkedCast(Ice.ObjectPrx __obj, java.lang.String __facet)
    {
        ElectricalEnergyPropertiesPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // Facet check without a context; a missing facet again ends in null.
                if(__bb.ice_isA(ice_staticId()))
                {
                    ElectricalEnergyPropertiesPrxHelper __h = new ElectricalEnergyPropertiesPrxHelper();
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

    public static ElectricalEnergyPropertiesPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        ElectricalEnergyPropertiesPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // No remote check: the result is the same object when the cast works and a new
                // wrapper otherwise, so non-null input never yields null.
                __d = (ElectricalEnergyPropertiesPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                ElectricalEnergyPropertiesPrxHelper __h = new ElectricalEnergyPropertiesPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static ElectricalEnergyPropertiesPrx uncheckedCast(Ice.ObjectPrx __obj, java.lang.String __facet)
    {
        ElectricalEnergyPropertiesPrx __d = null;
        if(__obj != null)
        {
            // The facet proxy is wrapped whether or not the facet exists on the target.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            ElectricalEnergyPropertiesPrxHelper __h = new ElectricalEnergyPropertiesPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * This order is not sorted; ice_staticId depends on the ElectricalEnergyProperties id staying
     * at index 1.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::DeviceProperties",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ElectricalEnergyProperties",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[1];
    }

    public static ElectricalEnergyPropertiesPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the wire maps to null; a non-null proxy is wrapped unchecked.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            ElectricalEnergyPropertiesPrxHelper result = new ElectricalEnergyPropertiesPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, ElectricalEnergyPropertiesPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Hooks the proxy base uses to obtain new delegates for this type.
     */
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _ElectricalEnergyPropertiesDelD();
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _ElectricalEnergyPropertiesDelM();
    }
}

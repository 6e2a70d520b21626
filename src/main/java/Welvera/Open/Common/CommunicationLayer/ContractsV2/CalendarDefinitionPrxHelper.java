/*
 * Turns untyped Ice proxies into CalendarDefinitionPrx references and reads or writes them on a
 * BasicStream. checkedCast returns the argument itself if it is already typed, otherwise it asks
 * the target object via ice_isA for the CalendarDefinition type id and wraps the proxy only on a
 * yes, giving null on a no. uncheckedCast wraps without asking. Variants taking a facet build a
 * facet proxy first, and variants taking a map send it as the request context of the ice_isA call.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class CalendarDefinitionPrxHelper extends Ice.ObjectPrxHelperBase implements CalendarDefinitionPrx
{
    public static CalendarDefinitionPrx checkedCast(Ice.ObjectPrx __obj)
    {
        CalendarDefinitionPrx __d = null;
        // Null in, null out; nothing is sent.
        if(__obj != null)
        {
            try
            {
                // Cheap path: an already typed proxy is returned as is, skipping the remote check.
                __d = (CalendarDefinitionPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // This check is a round trip to the server and may throw if the object cannot be
                // reached.
                if(__obj.ice_isA(ice_staticId()))
                {
                    CalendarDefinitionPrxHelper __h = new CalendarDefinitionPrxHelper();
                    // The wrapper takes over the untyped proxy's state, so both refer to the same
                    // object.
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static CalendarDefinitionPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        CalendarDefinitionPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (CalendarDefinitionPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // The context map is attached only to this ice_isA request, not stored in the
                // returned proxy.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    CalendarDefinitionPrxHelper __h = new CalendarDefinitionPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static CalendarDefinitionPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        CalendarDefinitionPrx __d = null;
        if(__obj != null)
        {
            // A facet proxy is always new, which is why the facet forms never try the direct Java
            // cast.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // FacetNotExistException from this check is swallowed below, so a missing facet
                // gives null, the same as a type mismatch.
                if(__bb.ice_isA(ice_staticId()))
                {
                    CalendarDefinitionPrxHelper __h = new CalendarDefinitionPrxHelper();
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

    public static CalendarDefinitionPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        CalendarDefinitionPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    CalendarDefinitionPrxHelper __h = new CalendarDefinitionPrxHelper();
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

    public static CalendarDefinitionPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        CalendarDefinitionPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // If the cast fails, the proxy is wrapped anyway; type errors surface only on
                // later calls.
                __d = (CalendarDefinitionPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                CalendarDefinitionPrxHelper __h = new CalendarDefinitionPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static CalendarDefinitionPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        CalendarDefinitionPrx __d = null;
        if(__obj != null)
        {
            // No check is made, so the facet need not exist for this to return a proxy.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            CalendarDefinitionPrxHelper __h = new CalendarDefinitionPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Index 0 holds this type's id, used by ice_staticId and every ice_isA check here.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::CalendarDefinition",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    /**
     * These two factory methods supply the delegate objects the Ice base class uses to carry out
     * invocations.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _CalendarDefinitionDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _CalendarDefinitionDelD();
    }

    public static void __write(IceInternal.BasicStream __os, CalendarDefinitionPrx v)
    {
        __os.writeProxy(v);
    }

    public static CalendarDefinitionPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy from the stream is returned as null, not wrapped.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            // Read proxies are wrapped without contacting the server, like uncheckedCast.
            CalendarDefinitionPrxHelper result = new CalendarDefinitionPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}

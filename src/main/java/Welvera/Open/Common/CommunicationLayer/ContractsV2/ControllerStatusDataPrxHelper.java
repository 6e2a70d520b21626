/*
 * Converts generic Ice proxies to ControllerStatusDataPrx and moves them through a stream. Checked
 * casts ask the remote object, through ice_isA, whether it is a ControllerStatusData. Unchecked
 * casts wrap the proxy without asking. Every cast maps null to null, and wrapping copies the
 * source proxy's state into a new helper instance.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ControllerStatusDataPrxHelper extends Ice.ObjectPrxHelperBase implements ControllerStatusDataPrx
{
    /**
     * Index 0 must remain this type's own id, because ice_staticId returns it and the checked
     * casts pass it to ice_isA.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ControllerStatusData",
        "::Ice::Object"
    };

    public static String
    ice_staticId()
    {
        return __ids[0];
    }

    public static ControllerStatusDataPrx
    checkedCast(Ice.ObjectPrx __obj)
    {
        ControllerStatusDataPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // The cheap path: if the object is already a ControllerStatusDataPrx, it is
                // returned unchanged and nothing goes over the wire.
                __d = (ControllerStatusDataPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Only when the Java cast fails is the remote target asked. A false reply yields
                // null, and a communication failure propagates to the caller.
                if(__obj.ice_isA(ice_staticId()))
                {
                    ControllerStatusDataPrxHelper __h = new ControllerStatusDataPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static ControllerStatusDataPrx
    checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        ControllerStatusDataPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ControllerStatusDataPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Behaves like the one-argument form, but forwards the request context with the
                // remote ice_isA call.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    ControllerStatusDataPrxHelper __h = new ControllerStatusDataPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static ControllerStatusDataPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ControllerStatusDataPrx __d = null;
        if(__obj != null)
        {
            // The facet forms always make the remote check on the facet proxy, because that proxy
            // is a new object derived from the input.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // If the named facet does not exist, FacetNotExistException is caught and the
                // method returns null instead of failing.
                if(__bb.ice_isA(ice_staticId()))
                {
                    ControllerStatusDataPrxHelper __h = new ControllerStatusDataPrxHelper();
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

    public static ControllerStatusDataPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        ControllerStatusDataPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // Combines the facet lookup with a context map. The result is null for a wrong
                // type and for a missing facet alike.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    ControllerStatusDataPrxHelper __h = new ControllerStatusDataPrxHelper();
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

    public static ControllerStatusDataPrx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        ControllerStatusDataPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ControllerStatusDataPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // No remote check: any proxy that is not already a ControllerStatusDataPrx is
                // wrapped as is, whatever the target really is.
                ControllerStatusDataPrxHelper __h = new ControllerStatusDataPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static ControllerStatusDataPrx
    uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ControllerStatusDataPrx __d = null;
        if(__obj != null)
        {
            // This form always wraps the facet proxy in a new helper; no local cast shortcut is
            // tried.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            ControllerStatusDataPrxHelper __h = new ControllerStatusDataPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    public static void
    __write(IceInternal.BasicStream __os, ControllerStatusDataPrx v)
    {
        __os.writeProxy(v);
    }

    public static ControllerStatusDataPrx
    __read(IceInternal.BasicStream __is)
    {
        // Null on the wire becomes null here; a non-null proxy gets a fresh helper carrying its
        // state.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            ControllerStatusDataPrxHelper result = new ControllerStatusDataPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    protected Ice._ObjectDelM
    __createDelegateM()
    {
        // Hands the base proxy class delegates specific to ControllerStatusData in place of the
        // generic ones.
        return new _ControllerStatusDataDelM();
    }

    protected Ice._ObjectDelD
    __createDelegateD()
    {
        return new _ControllerStatusDataDelD();
    }
}

/*
 * Converts generic Ice proxies into SetScheduledInstancesStateRequestPrx and reads and writes them
 * on a BasicStream. The checked casts ask the remote object with ice_isA, but the forms without a
 * facet skip that call when a Java cast already succeeds. The unchecked casts only wrap the proxy.
 * Any typed result is a new helper filled by __copyFrom from the source or facet proxy, and a null
 * argument always gives null. The facet forms turn a missing facet into null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SetScheduledInstancesStateRequestPrxHelper extends Ice.ObjectPrxHelperBase implements SetScheduledInstancesStateRequestPrx
{
    public static SetScheduledInstancesStateRequestPrx checkedCast(Ice.ObjectPrx __obj)
    {
        SetScheduledInstancesStateRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // A proxy that already has this interface is reused as it is, and no request is
                // sent.
                __d = (SetScheduledInstancesStateRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Only a positive remote answer produces a helper; a negative one leaves the
                // result null.
                if(__obj.ice_isA(ice_staticId()))
                {
                    SetScheduledInstancesStateRequestPrxHelper __h = new SetScheduledInstancesStateRequestPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static SetScheduledInstancesStateRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SetScheduledInstancesStateRequestPrx __d = null;
        if(__obj != null)
        {
            // A facet proxy is a new object, so every facet form must ask the server or wrap
            // blindly.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // FacetNotExistException is swallowed below and gives null. Any other failure from
            // ice_isA reaches the caller.
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    SetScheduledInstancesStateRequestPrxHelper __h = new SetScheduledInstancesStateRequestPrxHelper();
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

    public static SetScheduledInstancesStateRequestPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        SetScheduledInstancesStateRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (SetScheduledInstancesStateRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // The context map is sent only with this remote check and is not stored in the
                // returned proxy.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    SetScheduledInstancesStateRequestPrxHelper __h = new SetScheduledInstancesStateRequestPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static SetScheduledInstancesStateRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        SetScheduledInstancesStateRequestPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // Both the facet and the context apply, so there is a round trip carrying the
                // caller's context.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    SetScheduledInstancesStateRequestPrxHelper __h = new SetScheduledInstancesStateRequestPrxHelper();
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

    public static SetScheduledInstancesStateRequestPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        SetScheduledInstancesStateRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // No request is made, so a wrong remote type is not detected here.
                __d = (SetScheduledInstancesStateRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                SetScheduledInstancesStateRequestPrxHelper __h = new SetScheduledInstancesStateRequestPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static SetScheduledInstancesStateRequestPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SetScheduledInstancesStateRequestPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // The facet proxy is wrapped with no cast attempt and no remote check.
            SetScheduledInstancesStateRequestPrxHelper __h = new SetScheduledInstancesStateRequestPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Kept identical to the class's ids, so that index 0 names the type checked by checkedCast.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SetScheduledInstancesStateRequest",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    /**
     * Provides the marshaling delegate that the base class uses for remote calls.
     */
    @Override
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _SetScheduledInstancesStateRequestDelM();
    }

    /**
     * Provides the direct delegate that the base class uses for a servant in the same process.
     */
    @Override
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _SetScheduledInstancesStateRequestDelD();
    }

    public static void __write(IceInternal.BasicStream __os, SetScheduledInstancesStateRequestPrx v)
    {
        // A null proxy is passed straight to writeProxy like any other value.
        __os.writeProxy(v);
    }

    public static SetScheduledInstancesStateRequestPrx __read(IceInternal.BasicStream __is)
    {
        // A null read yields null, and anything else is wrapped without a type check.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            SetScheduledInstancesStateRequestPrxHelper result = new SetScheduledInstancesStateRequestPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}

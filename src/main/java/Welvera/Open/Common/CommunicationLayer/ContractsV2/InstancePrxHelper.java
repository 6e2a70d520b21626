/*
 * Turns untyped Ice proxies into InstancePrx proxies and carries them through streams. The
 * checkedCast overloads confirm the type with the target through ice_isA before wrapping, while
 * uncheckedCast wraps without asking. Each returns null for a null input. The wrapping path copies
 * the source proxy's settings into a new helper with __copyFrom. __read and __write move proxies
 * on a stream, and the two delegate factories supply what the base proxy class uses to send
 * invocations.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class InstancePrxHelper extends Ice.ObjectPrxHelperBase implements InstancePrx
{
    public static InstancePrx checkedCast(Ice.ObjectPrx __obj)
    {
        InstancePrx __d = null;
        if(__obj != null)
        {
            try
            {
                // If the proxy already implements InstancePrx the cast succeeds and it is returned
                // as is, with no remote call.
                __d = (InstancePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Otherwise the target is asked whether it supports the Instance type id; a false
                // answer leaves the result null rather than throwing.
                if(__obj.ice_isA(ice_staticId()))
                {
                    InstancePrxHelper __h = new InstancePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static InstancePrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        InstancePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (InstancePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Same as the one-argument version, except that the context map is sent along with
                // the ice_isA request.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    InstancePrxHelper __h = new InstancePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static InstancePrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        InstancePrx __d = null;
        if(__obj != null)
        {
            // The facet overloads skip the local cast and always ask the target, through the proxy
            // for the named facet.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // A FacetNotExistException from the target is swallowed, so a missing facet yields
            // null just as a type mismatch does.
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    InstancePrxHelper __h = new InstancePrxHelper();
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

    public static InstancePrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        InstancePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    InstancePrxHelper __h = new InstancePrxHelper();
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

    public static InstancePrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        InstancePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (InstancePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // No remote check happens here, so a proxy whose target is not an Instance is not
                // detected by this cast.
                InstancePrxHelper __h = new InstancePrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static InstancePrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        InstancePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // The facet proxy is wrapped with neither the local cast shortcut nor any remote
            // check.
            InstancePrxHelper __h = new InstancePrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * The first entry is the Instance type id returned by ice_staticId and checked by every
     * checkedCast overload.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::Instance",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public static InstancePrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the stream comes back as null; any other proxy is rewrapped as a typed
        // helper.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            InstancePrxHelper result = new InstancePrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, InstancePrx v)
    {
        // InstancePrx is an ObjectPrx, so it is written as an ordinary proxy and read back by
        // __read.
        __os.writeProxy(v);
    }

    /**
     * Supplies the delegate for invocations that are marshaled to the target; the D variant below
     * serves direct in-process dispatch.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _InstanceDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _InstanceDelD();
    }
}

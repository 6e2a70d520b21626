/*
 * Turns generic Ice proxies into SendDeviceActionsRequestPrx instances and moves such proxies
 * through a BasicStream. The checkedCast variants verify the target's type, asking the remote
 * object through ice_isA unless the Java type already matches, while the uncheckedCast variants
 * trust the caller. Every successful wrap builds a new helper and copies the source through
 * __copyFrom. Variants taking a context map forward it with the ice_isA request, and variants
 * taking a facet retarget the proxy to that facet first.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SendDeviceActionsRequestPrxHelper extends Ice.ObjectPrxHelperBase implements SendDeviceActionsRequestPrx
{
    /**
     * Entry 0 is this interface's type id, which every cast check uses.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SendDeviceActionsRequest",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public static SendDeviceActionsRequestPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            // A non-null proxy read from the stream is wrapped without any remote type check.
            SendDeviceActionsRequestPrxHelper result = new SendDeviceActionsRequestPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, SendDeviceActionsRequestPrx v)
    {
        __os.writeProxy(v);
    }

    public static SendDeviceActionsRequestPrx checkedCast(Ice.ObjectPrx __obj)
    {
        SendDeviceActionsRequestPrx __d = null;
        try
        {
            __d = (SendDeviceActionsRequestPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // For example, a plain Ice.ObjectPrx for an object of this type fails the Java cast,
            // ice_isA returns true and a new helper is returned; if the target is of some other
            // type, null is returned.
            if(__obj.ice_isA(ice_staticId()))
            {
                SendDeviceActionsRequestPrxHelper __h = new SendDeviceActionsRequestPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static SendDeviceActionsRequestPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        SendDeviceActionsRequestPrx __d = null;
        try
        {
            __d = (SendDeviceActionsRequestPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // Works as above, with __ctx sent as the request context of the ice_isA call.
            if(__obj.ice_isA(ice_staticId(), __ctx))
            {
                SendDeviceActionsRequestPrxHelper __h = new SendDeviceActionsRequestPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static SendDeviceActionsRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SendDeviceActionsRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // A missing facet raises FacetNotExistException, which is caught below so the
                // result stays null; other exceptions from ice_facet or ice_isA reach the caller.
                Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
                if(__bb.ice_isA(ice_staticId()))
                {
                    SendDeviceActionsRequestPrxHelper __h = new SendDeviceActionsRequestPrxHelper();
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

    public static SendDeviceActionsRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        SendDeviceActionsRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    SendDeviceActionsRequestPrxHelper __h = new SendDeviceActionsRequestPrxHelper();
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

    public static SendDeviceActionsRequestPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        SendDeviceActionsRequestPrx __d = null;
        try
        {
            __d = (SendDeviceActionsRequestPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // Wrapping here makes no remote call, so a proxy of the wrong type is accepted and
            // fails only when it is invoked.
            SendDeviceActionsRequestPrxHelper __h = new SendDeviceActionsRequestPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    public static SendDeviceActionsRequestPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SendDeviceActionsRequestPrx __d = null;
        if(__obj != null)
        {
            // Unlike the one-argument form, a null input is checked explicitly, because ice_facet
            // needs a non-null proxy.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            SendDeviceActionsRequestPrxHelper __h = new SendDeviceActionsRequestPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Hooks the base class uses to build the marshalling and direct-dispatch delegates for this
     * interface.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _SendDeviceActionsRequestDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _SendDeviceActionsRequestDelD();
    }
}

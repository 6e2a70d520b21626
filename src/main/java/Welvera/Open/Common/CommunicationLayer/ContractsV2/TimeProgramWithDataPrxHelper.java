/*
 * Turns general Ice proxies into TimeProgramWithDataPrx and moves such proxies on and off a
 * BasicStream. checkedCast asks the remote object through ice_isA whether it supports the
 * TimeProgramWithData id before wrapping it, while uncheckedCast wraps without asking. Each wrap
 * builds a new helper and copies the source proxy's state into it with __copyFrom. The delegate
 * factories return the _TimeProgramWithDataDelM or _TimeProgramWithDataDelD type when the base
 * proxy class asks for one.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class TimeProgramWithDataPrxHelper extends Ice.ObjectPrxHelperBase implements TimeProgramWithDataPrx
{
    public static TimeProgramWithDataPrx checkedCast(Ice.ObjectPrx __obj)
    {
        TimeProgramWithDataPrx __d = null;
        try
        {
            // A proxy that already implements TimeProgramWithDataPrx, or a null argument, passes
            // through this cast with no remote call.
            __d = (TimeProgramWithDataPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // The remote check uses the most derived id, so a proxy to an object that is only a
            // plain TimeProgram fails the cast, gets false from ice_isA and yields null.
            if(__obj.ice_isA("::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramWithData"))
            {
                TimeProgramWithDataPrxHelper __h = new TimeProgramWithDataPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static TimeProgramWithDataPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        TimeProgramWithDataPrx __d = null;
        try
        {
            __d = (TimeProgramWithDataPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // The context map goes only with this ice_isA request; the returned wrapper does not
            // keep it.
            if(__obj.ice_isA("::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramWithData", __ctx))
            {
                TimeProgramWithDataPrxHelper __h = new TimeProgramWithDataPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static TimeProgramWithDataPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        TimeProgramWithDataPrx __d = null;
        if(__obj != null)
        {
            // ice_facet yields a proxy aimed at the named facet of the same object, and the type
            // check runs against that facet.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramWithData"))
                {
                    TimeProgramWithDataPrxHelper __h = new TimeProgramWithDataPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        // A FacetNotExistException is caught and ignored above, so a missing facet gives null, the
        // same as a facet of the wrong type.
        return __d;
    }

    public static TimeProgramWithDataPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        TimeProgramWithDataPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramWithData", __ctx))
                {
                    TimeProgramWithDataPrxHelper __h = new TimeProgramWithDataPrxHelper();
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

    public static TimeProgramWithDataPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        TimeProgramWithDataPrx __d = null;
        try
        {
            __d = (TimeProgramWithDataPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // Wraps without asking the object, so a wrong type only shows up when an operation is
            // later invoked.
            TimeProgramWithDataPrxHelper __h = new TimeProgramWithDataPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    public static TimeProgramWithDataPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        TimeProgramWithDataPrx __d = null;
        if(__obj != null)
        {
            // A null input skips the facet lookup and yields null; otherwise the facet proxy is
            // wrapped without a type check.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            TimeProgramWithDataPrxHelper __h = new TimeProgramWithDataPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * This list is not sorted, and this type's own id sits at index 2, which ice_staticId returns,
     * so reordering it changes that result.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgram",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramItem",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramWithData",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[2];
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _TimeProgramWithDataDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _TimeProgramWithDataDelD();
    }

    public static void __write(IceInternal.BasicStream __os, TimeProgramWithDataPrx v)
    {
        __os.writeProxy(v);
    }

    public static TimeProgramWithDataPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the stream comes back as null; any other proxy is rewrapped as a
        // TimeProgramWithDataPrxHelper without a remote check.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            TimeProgramWithDataPrxHelper result = new TimeProgramWithDataPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}

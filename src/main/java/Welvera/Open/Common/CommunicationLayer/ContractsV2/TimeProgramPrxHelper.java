/*
 * Turns general Ice proxies into TimeProgramPrx and moves such proxies on and off a BasicStream.
 * checkedCast asks the remote object through ice_isA whether it supports the TimeProgram type id
 * before wrapping it, while uncheckedCast wraps without asking. Each wrap builds a new helper and
 * copies the source proxy's state into it with __copyFrom. The two delegate factories return
 * _TimeProgramDelM or _TimeProgramDelD when the base proxy class asks for one.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class TimeProgramPrxHelper extends Ice.ObjectPrxHelperBase implements TimeProgramPrx
{
    public static TimeProgramPrx checkedCast(Ice.ObjectPrx __obj)
    {
        TimeProgramPrx __d = null;
        try
        {
            // A proxy that already implements TimeProgramPrx casts directly with no remote call,
            // and a null argument also casts cleanly and comes back as null.
            __d = (TimeProgramPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // The remote type check happens only after a failed local cast; if the object denies
            // the type, the result is null rather than an exception.
            if(__obj.ice_isA("::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgram"))
            {
                TimeProgramPrxHelper __h = new TimeProgramPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static TimeProgramPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        TimeProgramPrx __d = null;
        try
        {
            __d = (TimeProgramPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            if(__obj.ice_isA("::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgram", __ctx))
            {
                TimeProgramPrxHelper __h = new TimeProgramPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static TimeProgramPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        TimeProgramPrx __d = null;
        if(__obj != null)
        {
            // The facet variants first retarget the proxy to the named facet, and a null input
            // skips all of this and yields null.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgram"))
                {
                    TimeProgramPrxHelper __h = new TimeProgramPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        // A missing facet is caught and ignored above, so the caller gets null just as for a type
        // mismatch and cannot tell the two apart.
        return __d;
    }

    public static TimeProgramPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        TimeProgramPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgram", __ctx))
                {
                    TimeProgramPrxHelper __h = new TimeProgramPrxHelper();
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

    public static TimeProgramPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        TimeProgramPrx __d = null;
        try
        {
            __d = (TimeProgramPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // No remote check is made: the wrapper is built even if the object does not support
            // TimeProgram, so a mismatch only shows up on a later call.
            TimeProgramPrxHelper __h = new TimeProgramPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    public static TimeProgramPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        TimeProgramPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            TimeProgramPrxHelper __h = new TimeProgramPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Ordered from the most derived id down to ::Ice::Object, so index 0 is this interface's own
     * id, which ice_staticId returns.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgram",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramItem",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _TimeProgramDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _TimeProgramDelD();
    }

    public static void __write(IceInternal.BasicStream __os, TimeProgramPrx v)
    {
        __os.writeProxy(v);
    }

    public static TimeProgramPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy read from the stream comes back as null; any other proxy is rewrapped as a
        // TimeProgramPrxHelper without a type check.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            TimeProgramPrxHelper result = new TimeProgramPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}

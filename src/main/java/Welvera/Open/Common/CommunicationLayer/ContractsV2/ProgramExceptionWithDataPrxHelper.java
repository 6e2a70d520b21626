/*
 * Turns general Ice proxies into typed ProgramExceptionWithDataPrx proxies and moves them on and
 * off a BasicStream. Each cast returns null for a null input. Otherwise it reuses the input when
 * it already implements the interface, or wraps the same target in a new helper through
 * __copyFrom. Checked casts confirm the remote type with ice_isA before wrapping, unchecked casts
 * never ask the server, and the facet overloads first switch to the named facet. ice_staticId
 * supplies the one type id that all the checks compare against.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProgramExceptionWithDataPrxHelper extends Ice.ObjectPrxHelperBase implements ProgramExceptionWithDataPrx
{
    /**
     * Type ids of this interface and its bases. Only index 1 is read here, by ice_staticId, so
     * reordering the array changes which type every checked cast tests for.
     */
    public static final String [] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ProgramException",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ProgramExceptionWithData",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramItem",
        "::Ice::Object"
    };

    /**
     * Reads a proxy from the stream. A null proxy yields null, and any other proxy is rewrapped so
     * the caller gets the typed interface.
     */
    public static ProgramExceptionWithDataPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            ProgramExceptionWithDataPrxHelper result = new ProgramExceptionWithDataPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, ProgramExceptionWithDataPrx v)
    {
        __os.writeProxy(v);
    }

    public static ProgramExceptionWithDataPrx checkedCast(Ice.ObjectPrx __obj)
    {
        ProgramExceptionWithDataPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // If the object already implements the interface the Java cast succeeds, and no
                // remote ice_isA call is made.
                __d = (ProgramExceptionWithDataPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Otherwise the server is asked. A false answer leaves __d null instead of
                // throwing.
                if(__obj.ice_isA(ice_staticId()))
                {
                    ProgramExceptionWithDataPrxHelper __h = new ProgramExceptionWithDataPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static ProgramExceptionWithDataPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ProgramExceptionWithDataPrx __d = null;
        if(__obj != null)
        {
            // The facet overloads skip the local cast and always ask the proxy for the named
            // facet.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // A FacetNotExistException from this call is caught, and the method returns null.
                // Other exceptions propagate to the caller.
                if(__bb.ice_isA(ice_staticId()))
                {
                    ProgramExceptionWithDataPrxHelper __h = new ProgramExceptionWithDataPrxHelper();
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

    public static ProgramExceptionWithDataPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        ProgramExceptionWithDataPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ProgramExceptionWithDataPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Works like the context-free overload, but the context map is sent with the
                // ice_isA request.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    ProgramExceptionWithDataPrxHelper __h = new ProgramExceptionWithDataPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static ProgramExceptionWithDataPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        ProgramExceptionWithDataPrx __d = null;
        if(__obj != null)
        {
            // Same facet handling as the two-argument facet overload, with the context passed to
            // ice_isA.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    ProgramExceptionWithDataPrxHelper __h = new ProgramExceptionWithDataPrxHelper();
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

    public static ProgramExceptionWithDataPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        ProgramExceptionWithDataPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ProgramExceptionWithDataPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // No remote check is made, so any proxy is wrapped and a type mismatch is not
                // detected here.
                ProgramExceptionWithDataPrxHelper __h = new ProgramExceptionWithDataPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static ProgramExceptionWithDataPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ProgramExceptionWithDataPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // The facet proxy is wrapped without checking that the facet exists.
            ProgramExceptionWithDataPrxHelper __h = new ProgramExceptionWithDataPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    public static String ice_staticId()
    {
        // Index 1 is the ProgramExceptionWithData id, so the casts test for that type and not for
        // one of the other listed ids.
        return __ids[1];
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        // Delegate used for direct, collocated dispatch of calls made through this proxy.
        return new _ProgramExceptionWithDataDelD();
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        // Delegate used when calls are marshaled and sent over the wire.
        return new _ProgramExceptionWithDataDelM();
    }
}

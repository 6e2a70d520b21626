/*
 * Turns general Ice proxies into ProgramIdsByDayPrx proxies and reads and writes them on a
 * BasicStream. Every cast returns null for a null input. Checked casts reuse an object that
 * already implements the interface, or else confirm the remote type with ice_isA before wrapping
 * it in a new helper. Unchecked casts wrap without contacting the server. Facet overloads work on
 * the proxy for the named facet, and ice_staticId gives the id all checks use.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProgramIdsByDayPrxHelper extends Ice.ObjectPrxHelperBase implements ProgramIdsByDayPrx
{
    /**
     * Index 0 holds the ProgramIdsByDay id that ice_staticId returns and every checked cast
     * compares against.
     */
    public static final String [] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ProgramIdsByDay",
        "::Ice::Object"
    };

    public static ProgramIdsByDayPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the stream gives null. Any other proxy is wrapped in a new helper so the
        // caller gets the typed interface.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            ProgramIdsByDayPrxHelper result = new ProgramIdsByDayPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, ProgramIdsByDayPrx v)
    {
        // Writes the proxy as is. Null is passed straight to writeProxy.
        __os.writeProxy(v);
    }

    public static ProgramIdsByDayPrx checkedCast(Ice.ObjectPrx __obj)
    {
        ProgramIdsByDayPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // When the object already implements ProgramIdsByDayPrx it is returned without a
                // remote call.
                __d = (ProgramIdsByDayPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Otherwise one ice_isA round trip decides, and a false reply leaves the result
                // null.
                if(__obj.ice_isA(ice_staticId()))
                {
                    ProgramIdsByDayPrxHelper __h = new ProgramIdsByDayPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static ProgramIdsByDayPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ProgramIdsByDayPrx __d = null;
        if(__obj != null)
        {
            // Only the proxy for the named facet is tested, so the local cast shortcut is not
            // tried.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // A FacetNotExistException from this call is caught, and null is returned. Other
                // exceptions propagate.
                if(__bb.ice_isA(ice_staticId()))
                {
                    ProgramIdsByDayPrxHelper __h = new ProgramIdsByDayPrxHelper();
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

    public static ProgramIdsByDayPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        ProgramIdsByDayPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ProgramIdsByDayPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // The context map is sent along with the ice_isA request.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    ProgramIdsByDayPrxHelper __h = new ProgramIdsByDayPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static ProgramIdsByDayPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        ProgramIdsByDayPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // Combines the facet switch with a context-carrying ice_isA, and a missing facet
                // again yields null.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    ProgramIdsByDayPrxHelper __h = new ProgramIdsByDayPrxHelper();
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

    public static ProgramIdsByDayPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        ProgramIdsByDayPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ProgramIdsByDayPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Wraps any proxy without asking the server, so a wrong target type is not caught
                // here.
                ProgramIdsByDayPrxHelper __h = new ProgramIdsByDayPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static ProgramIdsByDayPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ProgramIdsByDayPrx __d = null;
        if(__obj != null)
        {
            // The facet is wrapped without checking that it exists.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            ProgramIdsByDayPrxHelper __h = new ProgramIdsByDayPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    public static String ice_staticId()
    {
        return __ids[0];
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        // Delegate for direct, collocated dispatch.
        return new _ProgramIdsByDayDelD();
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        // Delegate for calls marshaled over the wire.
        return new _ProgramIdsByDayDelM();
    }
}

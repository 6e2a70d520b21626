/*
 * Turns untyped Ice proxies into GetEphemeridesResultPrx instances and reads or writes them on a
 * BasicStream. Each wrapping path makes a new helper and calls __copyFrom, so the typed proxy
 * targets the same object as its source. checkedCast confirms the target's type with ice_isA
 * before wrapping, uncheckedCast wraps without contacting the target, and the facet overloads
 * switch to the named facet first. The delegate factories at the end give the base class the
 * objects that perform invocations.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import java.util.Map;

public final class GetEphemeridesResultPrxHelper extends Ice.ObjectPrxHelperBase implements GetEphemeridesResultPrx
{
    /**
     * Returns null when the stream holds a null proxy; otherwise wraps what was read in a new
     * helper.
     */
    public static GetEphemeridesResultPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            GetEphemeridesResultPrxHelper result = new GetEphemeridesResultPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Counterpart of __read: the proxy is written untyped, and __read restores the type on the
     * receiving side.
     */
    public static void __write(IceInternal.BasicStream __os, GetEphemeridesResultPrx v)
    {
        __os.writeProxy(v);
    }

    public static GetEphemeridesResultPrx checkedCast(Ice.ObjectPrx __obj)
    {
        GetEphemeridesResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // An argument that already implements GetEphemeridesResultPrx is returned
                // unchanged, with no remote call.
                __d = (GetEphemeridesResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // For any other proxy the target is asked via ice_isA; if it answers false the
                // method returns null rather than throwing.
                if(__obj.ice_isA(ice_staticId()))
                {
                    GetEphemeridesResultPrxHelper __h = new GetEphemeridesResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static GetEphemeridesResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetEphemeridesResultPrx __d = null;
        if(__obj != null)
        {
            // The facet overloads skip the Java cast and always ask the facet proxy with ice_isA.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // A FacetNotExistException from the target is swallowed, so a missing facet gives
            // null, just like a type mismatch.
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    GetEphemeridesResultPrxHelper __h = new GetEphemeridesResultPrxHelper();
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

    public static GetEphemeridesResultPrx checkedCast(Ice.ObjectPrx __obj, Map<String, String> __ctx)
    {
        GetEphemeridesResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (GetEphemeridesResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // The context map travels with the ice_isA request; otherwise this matches the
                // one-argument overload.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    GetEphemeridesResultPrxHelper __h = new GetEphemeridesResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static GetEphemeridesResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet, Map<String, String> __ctx)
    {
        GetEphemeridesResultPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    GetEphemeridesResultPrxHelper __h = new GetEphemeridesResultPrxHelper();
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

    public static GetEphemeridesResultPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        GetEphemeridesResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (GetEphemeridesResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Wrapping happens without any check, so nothing confirms the target really is a
                // GetEphemeridesResult.
                GetEphemeridesResultPrxHelper __h = new GetEphemeridesResultPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static GetEphemeridesResultPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetEphemeridesResultPrx __d = null;
        if(__obj != null)
        {
            // Applies the facet and wraps unconditionally; only a null __obj gives null.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            GetEphemeridesResultPrxHelper __h = new GetEphemeridesResultPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Entry 0 is the id checkedCast asks the target about, the same string that
     * GetEphemeridesResult.__ids starts with.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetEphemeridesResult",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    @Override
    protected Ice._ObjectDelM __createDelegateM()
    {
        // Supplies the marshalling delegate used for remote calls.
        return new _GetEphemeridesResultDelM();
    }

    @Override
    protected Ice._ObjectDelD __createDelegateD()
    {
        // Supplies the direct delegate used for collocated calls.
        return new _GetEphemeridesResultDelD();
    }
}

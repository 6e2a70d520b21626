/*
 * Converts generic Ice proxies into StepActionPrx and moves them through a stream. checkedCast
 * first tries a plain Java cast and asks the remote object through ice_isA only when that cast
 * fails, returning null if the object is not a StepAction. uncheckedCast wraps the proxy without
 * asking. The facet forms first switch to the named facet. Each new wrapper takes the source
 * proxy's settings through __copyFrom.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class StepActionPrxHelper extends Ice.ObjectPrxHelperBase implements StepActionPrx
{
    public static StepActionPrx checkedCast(Ice.ObjectPrx __obj)
    {
        StepActionPrx __d = null;
        try
        {
            // A null __obj casts without error, so null comes back with no remote call; an
            // existing StepActionPrx is returned as is.
            __d = (StepActionPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // This is a remote call. For example, an object that reports only the TimeProgramItem
            // id fails here, and the method returns null.
            if(__obj.ice_isA(ice_staticId()))
            {
                StepActionPrxHelper __h = new StepActionPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static StepActionPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        StepActionPrxHelper __d = null;
        if(__obj != null)
        {
            // The facet proxy is the one tested and wrapped, so the result addresses the facet
            // rather than __obj.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // A missing facet raises FacetNotExistException, which is swallowed, so the caller
            // gets null just as for a wrong type.
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    __d = new StepActionPrxHelper();
                    __d.__copyFrom(__bb);
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    public static StepActionPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        StepActionPrx __d = null;
        try
        {
            __d = (StepActionPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // __ctx travels with the ice_isA request; otherwise this behaves like the one-argument
            // form.
            if(__obj.ice_isA(ice_staticId(), __ctx))
            {
                StepActionPrxHelper __h = new StepActionPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static StepActionPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        StepActionPrxHelper __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // Same facet handling as the two-argument form, with __ctx sent on the remote
                // check.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    __d = new StepActionPrxHelper();
                    __d.__copyFrom(__bb);
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    public static StepActionPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        StepActionPrx __d = null;
        try
        {
            __d = (StepActionPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // No remote check is made: the wrapper is built whatever the object's real type is.
            StepActionPrxHelper __h = new StepActionPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    public static StepActionPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        StepActionPrxHelper __d = null;
        if(__obj != null)
        {
            // No ice_isA call and no facet existence check are made here.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            __d = new StepActionPrxHelper();
            __d.__copyFrom(__bb);
        }
        return __d;
    }

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public static void __write(IceInternal.BasicStream __os, StepActionPrx v)
    {
        __os.writeProxy(v);
    }

    public static StepActionPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the wire reads back as null. Any other proxy is wrapped without a remote
        // check.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            StepActionPrxHelper result = new StepActionPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * The base proxy class calls these two methods to obtain delegates of this type's classes.
     */
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _StepActionDelD();
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _StepActionDelM();
    }

    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::StepAction",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramItem",
        "::Ice::Object"
    };
}

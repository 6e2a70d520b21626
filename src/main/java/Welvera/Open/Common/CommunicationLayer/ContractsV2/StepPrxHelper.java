/*
 * Converts generic Ice proxies into StepPrx and reads or writes them on a stream. The checked
 * casts return an existing StepPrx unchanged. Otherwise they ask the remote object through ice_isA
 * whether it is a Step and return null if it is not. The unchecked casts wrap the proxy with no
 * remote call. The facet variants switch to the named facet before testing or wrapping.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class StepPrxHelper extends Ice.ObjectPrxHelperBase implements StepPrx
{
    public static StepPrx checkedCast(Ice.ObjectPrx __obj)
    {
        StepPrx __d = null;
        try
        {
            // Casting null succeeds, so a null __obj gives null without any remote call.
            __d = (StepPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // Remote check against __ids[0], the Step id. An object that reports only
            // TimeProgramItem and Ice::Object fails, and null is returned.
            if(__obj.ice_isA(ice_staticId()))
            {
                StepPrxHelper __h = new StepPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static StepPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        StepPrxHelper __d = null;
        if(__obj != null)
        {
            // The result addresses the facet, not the original proxy; a null __obj skips all of
            // this and returns null.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // FacetNotExistException is swallowed, so a missing facet also yields null.
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    __d = new StepPrxHelper();
                    __d.__copyFrom(__bb);
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    public static StepPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        StepPrx __d = null;
        try
        {
            __d = (StepPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // __ctx is passed along with the remote ice_isA request.
            if(__obj.ice_isA(ice_staticId(), __ctx))
            {
                StepPrxHelper __h = new StepPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static StepPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        StepPrxHelper __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // The context-carrying form of the facet check, again returning null for a missing
                // facet or a wrong type.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    __d = new StepPrxHelper();
                    __d.__copyFrom(__bb);
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    public static StepPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        StepPrx __d = null;
        try
        {
            __d = (StepPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // The wrapper is built with no type check, whatever the object really is.
            StepPrxHelper __h = new StepPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    public static StepPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        StepPrxHelper __d = null;
        if(__obj != null)
        {
            // Neither the facet nor the type is checked remotely.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            __d = new StepPrxHelper();
            __d.__copyFrom(__bb);
        }
        return __d;
    }

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public static void __write(IceInternal.BasicStream __os, StepPrx v)
    {
        __os.writeProxy(v);
    }

    public static StepPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy read from the stream gives null; any other is wrapped without asking the
        // object its type.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            StepPrxHelper result = new StepPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Supplies the base proxy class with delegates of this type's classes.
     */
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _StepDelD();
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _StepDelM();
    }

    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::Step",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramItem",
        "::Ice::Object"
    };
}

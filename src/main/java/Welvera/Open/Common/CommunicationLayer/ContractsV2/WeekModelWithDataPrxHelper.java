/*
 * Turns generic Ice proxies into WeekModelWithDataPrx and marshals them. checkedCast confirms the
 * type with a remote ice_isA call unless the argument already implements the interface;
 * uncheckedCast wraps without any remote call. The facet overloads retarget through ice_facet
 * first and always build a new helper. __read and __write move proxies through a BasicStream, and
 * the two __createDelegate methods supply the delegate classes for this type.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class WeekModelWithDataPrxHelper extends Ice.ObjectPrxHelperBase implements WeekModelWithDataPrx
{
    /**
     * Returns null for a null proxy or when the target denies the WeekModelWithData id; an
     * existing WeekModelWithDataPrx is returned as is, without a remote call.
     */
    public static WeekModelWithDataPrx checkedCast(Ice.ObjectPrx __obj)
    {
        WeekModelWithDataPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (WeekModelWithDataPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId()))
                {
                    WeekModelWithDataPrxHelper __h = new WeekModelWithDataPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Same as the one-argument form, except that the context map is sent with the ice_isA request.
     */
    public static WeekModelWithDataPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        WeekModelWithDataPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (WeekModelWithDataPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    WeekModelWithDataPrxHelper __h = new WeekModelWithDataPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * The facet proxy is always checked remotely, and a missing facet is reported as null rather
     * than thrown.
     */
    public static WeekModelWithDataPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        WeekModelWithDataPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    WeekModelWithDataPrxHelper __h = new WeekModelWithDataPrxHelper();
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

    /**
     * Facet check carrying a context map; FacetNotExistException again becomes a null result.
     */
    public static WeekModelWithDataPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        WeekModelWithDataPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    WeekModelWithDataPrxHelper __h = new WeekModelWithDataPrxHelper();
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

    /**
     * Skips the remote check entirely, so a proxy to some other type is wrapped anyway and only
     * fails when it is used.
     */
    public static WeekModelWithDataPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        WeekModelWithDataPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (WeekModelWithDataPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                WeekModelWithDataPrxHelper __h = new WeekModelWithDataPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Always wraps the facet proxy in a new helper, even when __obj already implements
     * WeekModelWithDataPrx.
     */
    public static WeekModelWithDataPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        WeekModelWithDataPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            WeekModelWithDataPrxHelper __h = new WeekModelWithDataPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * The type's own id is at index 2, the same position it has in WeekModelWithData.__ids, and
     * ice_staticId reads that index.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramItem",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::WeekModel",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::WeekModelWithData",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[2];
    }

    public static void __write(IceInternal.BasicStream __os, WeekModelWithDataPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * A null proxy on the stream reads back as null; any other proxy is copied into a new helper
     * without being type-checked.
     */
    public static WeekModelWithDataPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            WeekModelWithDataPrxHelper result = new WeekModelWithDataPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Hooks through which ObjectPrxHelperBase obtains the delegates of the generated
     * _WeekModelWithDataDelD and _WeekModelWithDataDelM classes.
     */
    @Override
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _WeekModelWithDataDelD();
    }

    @Override
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _WeekModelWithDataDelM();
    }
}

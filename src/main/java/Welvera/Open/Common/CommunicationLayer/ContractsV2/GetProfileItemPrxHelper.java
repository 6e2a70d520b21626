/*
 * Turns general Ice proxies into GetProfileItemPrx and moves them through a BasicStream.
 * checkedCast first tries a plain Java cast. Only if that fails does it ask the target through
 * ice_isA whether it has the GetProfileItem id, and it returns null on a negative answer.
 * uncheckedCast wraps the proxy without asking. The facet variants switch to the named facet
 * first. __read wraps any non-null proxy it reads in a new helper.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetProfileItemPrxHelper extends Ice.ObjectPrxHelperBase implements GetProfileItemPrx
{
    public static GetProfileItemPrx
    checkedCast(Ice.ObjectPrx __obj)
    {
        GetProfileItemPrx __d = null;
        try
        {
            // A proxy that already implements GetProfileItemPrx, or a null __obj, passes this cast
            // and is returned without any remote check.
            __d = (GetProfileItemPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // This is the only point where the target is asked; a false answer leaves __d null.
            if(__obj.ice_isA(ice_staticId()))
            {
                GetProfileItemPrxHelper __h = new GetProfileItemPrxHelper();
                // __copyFrom gives the new helper __obj's target, so the result reaches the same
                // object under the narrower type.
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static GetProfileItemPrx
    checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        GetProfileItemPrx __d = null;
        try
        {
            __d = (GetProfileItemPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // Same as the overload above, except that __ctx is sent along with the ice_isA
            // request.
            if(__obj.ice_isA(ice_staticId(), __ctx))
            {
                GetProfileItemPrxHelper __h = new GetProfileItemPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static GetProfileItemPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetProfileItemPrx __d = null;
        // A null __obj yields null without any call.
        if(__obj != null)
        {
            // The facet proxy is always checked remotely, even when __obj already implements this
            // interface.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // A missing facet raises FacetNotExistException, which is caught, so the method
                // returns null just as it does for a wrong type.
                if(__bb.ice_isA(ice_staticId()))
                {
                    GetProfileItemPrxHelper __h = new GetProfileItemPrxHelper();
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

    public static GetProfileItemPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        GetProfileItemPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    GetProfileItemPrxHelper __h = new GetProfileItemPrxHelper();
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

    public static GetProfileItemPrx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        GetProfileItemPrx __d = null;
        try
        {
            // The target is never asked, so the result is typed GetProfileItemPrx whatever object
            // it points at.
            __d = (GetProfileItemPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            GetProfileItemPrxHelper __h = new GetProfileItemPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    public static GetProfileItemPrx
    uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetProfileItemPrx __d = null;
        if(__obj != null)
        {
            // A new helper is always built around the facet proxy, with no cast attempt and no
            // remote check.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            GetProfileItemPrxHelper __h = new GetProfileItemPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * ice_staticId reads index 0, so this type's own id must stay first.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetProfileItem",
        "::Ice::Object"
    };

    public static String
    ice_staticId()
    {
        return __ids[0];
    }

    /**
     * Ice.ObjectPrxHelperBase calls these two methods to get the delegates for marshaled and for
     * direct (collocated) invocation.
     */
    protected Ice._ObjectDelM
    __createDelegateM()
    {
        return new _GetProfileItemDelM();
    }

    protected Ice._ObjectDelD
    __createDelegateD()
    {
        return new _GetProfileItemDelD();
    }

    public static void
    __write(IceInternal.BasicStream __os, GetProfileItemPrx v)
    {
        __os.writeProxy(v);
    }

    public static GetProfileItemPrx
    __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the stream comes back as null; any other proxy is wrapped unchecked, as
        // uncheckedCast would do.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            GetProfileItemPrxHelper result = new GetProfileItemPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}

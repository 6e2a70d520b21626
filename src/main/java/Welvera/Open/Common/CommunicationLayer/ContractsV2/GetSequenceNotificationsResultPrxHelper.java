/*
 * Turns untyped Ice proxies into typed GetSequenceNotificationsResultPrx references, and reads and
 * writes such proxies on a BasicStream. The checkedCast overloads ask the target object, through
 * ice_isA, whether it supports the type before wrapping it. The uncheckedCast overloads wrap
 * without asking. Both build a fresh helper and copy the source proxy's state into it with
 * __copyFrom. The facet overloads first derive a proxy for the named facet and convert that one
 * instead. Every type check compares against ice_staticId, which is the first entry of __ids.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Helper class for marshaling/unmarshaling GetSequenceNotificationsResultPrx.
 **/

public final class GetSequenceNotificationsResultPrxHelper extends Ice.ObjectPrxHelperBase implements GetSequenceNotificationsResultPrx
{
    /**
     * The most-derived ID comes first so that ice_staticId can read index 0. Nothing in this class
     * searches the array, so it needs no sorted order.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetSequenceNotificationsResult",
        "::Ice::Object"
    };

    /**
     * Returns the argument itself, with no remote call, when it already implements the typed
     * interface. A null argument also comes back as null, because casting null never throws.
     */
    public static GetSequenceNotificationsResultPrx checkedCast(Ice.ObjectPrx __obj)
    {
        GetSequenceNotificationsResultPrx __d = null;
        try
        {
            // Only a proxy whose Java class fails this cast reaches the remote ice_isA check
            // below.
            __d = (GetSequenceNotificationsResultPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            // A false answer leaves the result null rather than throwing.
            if(__obj.ice_isA(ice_staticId()))
            {
                GetSequenceNotificationsResultPrxHelper __h = new GetSequenceNotificationsResultPrxHelper();
                // Copies the untyped proxy's settings into the new helper, so both refer to the
                // same object.
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Same as the one-argument form, except that the given request context is sent with the
     * ice_isA call.
     */
    public static GetSequenceNotificationsResultPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        GetSequenceNotificationsResultPrx __d = null;
        try
        {
            __d = (GetSequenceNotificationsResultPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            if(__obj.ice_isA(ice_staticId(), __ctx))
            {
                GetSequenceNotificationsResultPrxHelper __h = new GetSequenceNotificationsResultPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * This form tests for null explicitly because it calls ice_facet on the argument. It always
     * builds a new proxy, even when the argument is already typed.
     */
    public static GetSequenceNotificationsResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetSequenceNotificationsResultPrx __d = null;
        if(__obj != null)
        {
            // The type check runs against this facet proxy, not against the original one.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // A missing facet raises FacetNotExistException, which is swallowed. The method
                // then returns null, the same result as a type mismatch.
                if(__bb.ice_isA(ice_staticId()))
                {
                    GetSequenceNotificationsResultPrxHelper __h = new GetSequenceNotificationsResultPrxHelper();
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

    public static GetSequenceNotificationsResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        GetSequenceNotificationsResultPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    GetSequenceNotificationsResultPrxHelper __h = new GetSequenceNotificationsResultPrxHelper();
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
     * No remote check is made, so the caller must already know the target's type. A proxy not
     * already typed is wrapped as it is.
     */
    public static GetSequenceNotificationsResultPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        GetSequenceNotificationsResultPrx __d = null;
        try
        {
            __d = (GetSequenceNotificationsResultPrx)__obj;
        }
        catch(ClassCastException ex)
        {
            GetSequenceNotificationsResultPrxHelper __h = new GetSequenceNotificationsResultPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    /**
     * Always returns a new helper for the facet proxy, with no check that the facet exists or has
     * this type.
     */
    public static GetSequenceNotificationsResultPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetSequenceNotificationsResultPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            GetSequenceNotificationsResultPrxHelper __h = new GetSequenceNotificationsResultPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    public static String ice_staticId()
    {
        return __ids[0];
    }

    @Override
    protected Ice._ObjectDelM __createDelegateM()
    {
        // Supplies the base proxy with this type's delegate for marshaled invocations. The next
        // method supplies the direct delegate.
        return new _GetSequenceNotificationsResultDelM();
    }

    @Override
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _GetSequenceNotificationsResultDelD();
    }

    public static void __write(IceInternal.BasicStream __os, GetSequenceNotificationsResultPrx v)
    {
        // Writes the proxy as it stands. __read re-wraps it on the other side.
        __os.writeProxy(v);
    }

    public static GetSequenceNotificationsResultPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        // A null proxy on the stream stays null. Otherwise the result is wrapped without asking
        // the server for its type.
        if(proxy != null)
        {
            GetSequenceNotificationsResultPrxHelper result = new GetSequenceNotificationsResultPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}

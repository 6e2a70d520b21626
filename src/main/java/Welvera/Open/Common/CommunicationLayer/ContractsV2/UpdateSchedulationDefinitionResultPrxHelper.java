/*
 * Turns generic Ice proxies into UpdateSchedulationDefinitionResultPrx and carries such proxies
 * through streams. The checkedCast variants confirm the remote type with an ice_isA request before
 * wrapping, while uncheckedCast wraps without contacting the object. Every variant returns null
 * for a null input. The non-facet variants return the same object unchanged when it already
 * implements the interface. Wrapping builds a fresh helper and copies the source proxy into it
 * with __copyFrom. __read and __write move only the proxy reference, and the two delegate
 * factories supply the invocation delegates the runtime asks for.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class UpdateSchedulationDefinitionResultPrxHelper extends Ice.ObjectPrxHelperBase implements UpdateSchedulationDefinitionResultPrx
{
    public static UpdateSchedulationDefinitionResultPrx
    checkedCast(Ice.ObjectPrx __obj)
    {
        UpdateSchedulationDefinitionResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // A proxy that already implements this interface is returned as is, without any
                // remote call.
                __d = (UpdateSchedulationDefinitionResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // ice_isA asks the target object itself; if the answer is false the result stays
                // null.
                if(__obj.ice_isA(ice_staticId()))
                {
                    UpdateSchedulationDefinitionResultPrxHelper __h = new UpdateSchedulationDefinitionResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static UpdateSchedulationDefinitionResultPrx
    checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        UpdateSchedulationDefinitionResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (UpdateSchedulationDefinitionResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Same check as the plain overload, except that __ctx is passed as the context of
                // the ice_isA request.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    UpdateSchedulationDefinitionResultPrxHelper __h = new UpdateSchedulationDefinitionResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static UpdateSchedulationDefinitionResultPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        UpdateSchedulationDefinitionResultPrx __d = null;
        if(__obj != null)
        {
            // There is no direct-cast shortcut on this path: the facet proxy is always asked
            // ice_isA before it is wrapped.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // If the facet does not exist, FacetNotExistException is caught, so the method
                // returns null, just as it does for a type mismatch.
                if(__bb.ice_isA(ice_staticId()))
                {
                    UpdateSchedulationDefinitionResultPrxHelper __h = new UpdateSchedulationDefinitionResultPrxHelper();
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

    public static UpdateSchedulationDefinitionResultPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        UpdateSchedulationDefinitionResultPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // __ctx is passed only to the ice_isA request; the wrapped proxy is copied from
                // the facet proxy alone.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    UpdateSchedulationDefinitionResultPrxHelper __h = new UpdateSchedulationDefinitionResultPrxHelper();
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

    public static UpdateSchedulationDefinitionResultPrx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        UpdateSchedulationDefinitionResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (UpdateSchedulationDefinitionResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // No remote check is made here, so a proxy whose object is of another type is
                // still wrapped and returned.
                UpdateSchedulationDefinitionResultPrxHelper __h = new UpdateSchedulationDefinitionResultPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static UpdateSchedulationDefinitionResultPrx
    uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        UpdateSchedulationDefinitionResultPrx __d = null;
        if(__obj != null)
        {
            // The facet is applied without any check, so a missing facet is not detected by this
            // call.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            UpdateSchedulationDefinitionResultPrxHelper __h = new UpdateSchedulationDefinitionResultPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Entry 0 is this type's id; ice_staticId returns it, and every checkedCast sends it in
     * ice_isA.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::UpdateSchedulationDefinitionResult",
        "::Ice::Object"
    };

    public static String
    ice_staticId()
    {
        return __ids[0];
    }

    protected Ice._ObjectDelM
    __createDelegateM()
    {
        // In Ice, the M delegate handles invocations marshalled over a connection and the D
        // delegate handles direct collocated calls.
        return new _UpdateSchedulationDefinitionResultDelM();
    }

    protected Ice._ObjectDelD
    __createDelegateD()
    {
        return new _UpdateSchedulationDefinitionResultDelD();
    }

    public static void
    __write(IceInternal.BasicStream __os, UpdateSchedulationDefinitionResultPrx v)
    {
        // Only the proxy reference is written; on the receiving side, __read rebuilds a typed
        // helper from it.
        __os.writeProxy(v);
    }

    public static UpdateSchedulationDefinitionResultPrx
    __read(IceInternal.BasicStream __is)
    {
        // A null proxy read from the stream yields null; any other proxy is wrapped without a type
        // check.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            UpdateSchedulationDefinitionResultPrxHelper result = new UpdateSchedulationDefinitionResultPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}

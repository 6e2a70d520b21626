/*
 * Converts generic Ice proxies into UpdateSchedulationDefinitionsRequestPrx and reads and writes
 * such proxies on a BasicStream. checkedCast first asks the remote object with ice_isA, optionally
 * sending a request context or targeting a facet, and returns null on a mismatch or a missing
 * facet. uncheckedCast wraps the proxy with no remote check. Both return null for a null input,
 * and the non-facet variants return an object that already implements the interface unchanged. A
 * new helper always receives the source proxy's state through __copyFrom.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class UpdateSchedulationDefinitionsRequestPrxHelper extends Ice.ObjectPrxHelperBase implements UpdateSchedulationDefinitionsRequestPrx
{
    public static UpdateSchedulationDefinitionsRequestPrx
    checkedCast(Ice.ObjectPrx __obj)
    {
        UpdateSchedulationDefinitionsRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // If the object already implements the interface, the cast succeeds and no request
                // is sent.
                __d = (UpdateSchedulationDefinitionsRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // This is a remote ice_isA query; a false answer leaves the result null, not an
                // exception.
                if(__obj.ice_isA(ice_staticId()))
                {
                    UpdateSchedulationDefinitionsRequestPrxHelper __h = new UpdateSchedulationDefinitionsRequestPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static UpdateSchedulationDefinitionsRequestPrx
    checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        UpdateSchedulationDefinitionsRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (UpdateSchedulationDefinitionsRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Identical to the context-free overload, except that __ctx accompanies the
                // ice_isA request.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    UpdateSchedulationDefinitionsRequestPrxHelper __h = new UpdateSchedulationDefinitionsRequestPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static UpdateSchedulationDefinitionsRequestPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        UpdateSchedulationDefinitionsRequestPrx __d = null;
        if(__obj != null)
        {
            // The type is always checked through the facet proxy; the local cast shortcut is not
            // tried on facet paths.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // A missing facet raises FacetNotExistException, which is caught, so the caller
                // gets null, just as for a wrong type.
                if(__bb.ice_isA(ice_staticId()))
                {
                    UpdateSchedulationDefinitionsRequestPrxHelper __h = new UpdateSchedulationDefinitionsRequestPrxHelper();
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

    public static UpdateSchedulationDefinitionsRequestPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        UpdateSchedulationDefinitionsRequestPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // __ctx goes only to this ice_isA request and is not part of the returned proxy.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    UpdateSchedulationDefinitionsRequestPrxHelper __h = new UpdateSchedulationDefinitionsRequestPrxHelper();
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

    public static UpdateSchedulationDefinitionsRequestPrx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        UpdateSchedulationDefinitionsRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (UpdateSchedulationDefinitionsRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // No remote query is made, so the returned proxy's type is assumed, not verified.
                UpdateSchedulationDefinitionsRequestPrxHelper __h = new UpdateSchedulationDefinitionsRequestPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static UpdateSchedulationDefinitionsRequestPrx
    uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        UpdateSchedulationDefinitionsRequestPrx __d = null;
        if(__obj != null)
        {
            // The facet is applied blindly, so whether it exists is not checked by this call.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            UpdateSchedulationDefinitionsRequestPrxHelper __h = new UpdateSchedulationDefinitionsRequestPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Entry 0 must be this type's id: ice_staticId returns it, and checkedCast sends it to
     * ice_isA.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::UpdateSchedulationDefinitionsRequest",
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
        // In Ice, the M delegate is used for invocations marshalled over a connection and the D
        // delegate for direct collocated calls.
        return new _UpdateSchedulationDefinitionsRequestDelM();
    }

    protected Ice._ObjectDelD
    __createDelegateD()
    {
        return new _UpdateSchedulationDefinitionsRequestDelD();
    }

    public static void
    __write(IceInternal.BasicStream __os, UpdateSchedulationDefinitionsRequestPrx v)
    {
        // Only the proxy reference is written, never the object's data.
        __os.writeProxy(v);
    }

    public static UpdateSchedulationDefinitionsRequestPrx
    __read(IceInternal.BasicStream __is)
    {
        // A null proxy read from the stream gives null instead of an empty helper; any other proxy
        // is wrapped unchecked.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            UpdateSchedulationDefinitionsRequestPrxHelper result = new UpdateSchedulationDefinitionsRequestPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed proxy wrapper for SecurityStatusChangedServerEvent. Each cast returns the argument itself
 * when it already implements the interface, otherwise a new helper holding a copy of the proxy.
 */
final public class SecurityStatusChangedServerEventPrxHelper extends Ice.ObjectPrxHelperBase implements SecurityStatusChangedServerEventPrx
{
    public static SecurityStatusChangedServerEventPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the stream yields null, not an empty helper.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            SecurityStatusChangedServerEventPrxHelper result = new SecurityStatusChangedServerEventPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, SecurityStatusChangedServerEventPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Contacts the remote server to verify that the object implements
     * this type. Raises a LocalException if a communication error
     * occurs.
     * @param __obj The untyped proxy.
     * @return A proxy for this type, or null if the object does not
     * support this type.
     **/
    public static SecurityStatusChangedServerEventPrx checkedCast(Ice.ObjectPrx __obj)
    {
        SecurityStatusChangedServerEventPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // An argument that is already of this type is returned as is, with no remote call.
                __d = (SecurityStatusChangedServerEventPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Only an untyped proxy gets here. ice_isA is a server round trip, and a negative
                // answer leaves the result null.
                if(__obj.ice_isA(ice_staticId()))
                {
                    SecurityStatusChangedServerEventPrxHelper __h = new SecurityStatusChangedServerEventPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Contacts the remote server to verify that the object implements
     * this type. Raises a LocalException if a communication error
     * occurs.
     * @param __obj The untyped proxy.
     * @param __ctx The Context map to send with the invocation.
     * @return A proxy for this type, or null if the object does not
     * support this type.
     **/
    public static SecurityStatusChangedServerEventPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        SecurityStatusChangedServerEventPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (SecurityStatusChangedServerEventPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // __ctx is sent only with this check. The returned proxy is copied from __obj
                // without it.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    SecurityStatusChangedServerEventPrxHelper __h = new SecurityStatusChangedServerEventPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Contacts the remote server to verify that the object implements
     * this type. Raises a LocalException if a communication error
     * occurs.
     * @param __obj The untyped proxy.
     * @param __facet The name of the desired facet.
     * @return A proxy for this type, or null if the object does not
     * support this type or if the facet does not exist.
     **/
    public static SecurityStatusChangedServerEventPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SecurityStatusChangedServerEventPrx __d = null;
        if(__obj != null)
        {
            // A facet proxy addresses a different servant, so the server is asked even if __obj is
            // already of this type.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // A missing facet gives null. Other exceptions from ice_isA propagate.
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    SecurityStatusChangedServerEventPrxHelper __h = new SecurityStatusChangedServerEventPrxHelper();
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
     * Contacts the remote server to verify that the object implements
     * this type. Raises a LocalException if a communication error
     * occurs.
     * @param __obj The untyped proxy.
     * @param __facet The name of the desired facet.
     * @param __ctx The Context map to send with the invocation.
     * @return A proxy for this type, or null if the object does not
     * support this type or if the facet does not exist.
     **/
    public static SecurityStatusChangedServerEventPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        SecurityStatusChangedServerEventPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    SecurityStatusChangedServerEventPrxHelper __h = new SecurityStatusChangedServerEventPrxHelper();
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
     * Downcasts the given proxy to this type without contacting the
     * remote server.
     * @param __obj The untyped proxy.
     * @return A proxy for this type.
     **/
    public static SecurityStatusChangedServerEventPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        SecurityStatusChangedServerEventPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // Without any server check, a proxy to an object of another type is still wrapped.
                // The mismatch appears only when an operation is invoked.
                __d = (SecurityStatusChangedServerEventPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                SecurityStatusChangedServerEventPrxHelper __h = new SecurityStatusChangedServerEventPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Downcasts the given proxy to this type without contacting the
     * remote server.
     * @param __obj The untyped proxy.
     * @param __facet The name of the desired facet.
     * @return A proxy for this type.
     **/
    public static SecurityStatusChangedServerEventPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SecurityStatusChangedServerEventPrx __d = null;
        if(__obj != null)
        {
            // Always wraps a new helper, because the facet changes which servant is addressed.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            SecurityStatusChangedServerEventPrxHelper __h = new SecurityStatusChangedServerEventPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Index 0 is this type's own ID, returned by ice_staticId. The base ServerEvent ID follows it.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SecurityStatusChangedServerEvent",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerEvent",
        "::Ice::Object"
    };

    /**
     * Returns the Slice type ID of the interface supported by this object.
     * @return The return value is always <tt>__ids[0]</tt>.
     **/
    public static String ice_staticId()
    {
        return __ids[0];
    }

    /**
     * M delegate for calls marshaled over a connection, D delegate for collocated direct dispatch.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _SecurityStatusChangedServerEventDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _SecurityStatusChangedServerEventDelD();
    }
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed proxy wrapper for SecurityStatusData. Casts return the argument when it already implements
 * the interface, otherwise a new helper copied from it.
 */
final public class SecurityStatusDataPrxHelper extends Ice.ObjectPrxHelperBase implements SecurityStatusDataPrx
{
    public static SecurityStatusDataPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the stream is returned as null.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            SecurityStatusDataPrxHelper result = new SecurityStatusDataPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, SecurityStatusDataPrx v)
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
    public static SecurityStatusDataPrx checkedCast(Ice.ObjectPrx __obj)
    {
        SecurityStatusDataPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // Already-typed proxies are returned unchanged, with no remote call.
                __d = (SecurityStatusDataPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Reached only for untyped proxies. The server round trip decides, and a negative
                // answer returns null.
                if(__obj.ice_isA(ice_staticId()))
                {
                    SecurityStatusDataPrxHelper __h = new SecurityStatusDataPrxHelper();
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
    public static SecurityStatusDataPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        SecurityStatusDataPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (SecurityStatusDataPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // __ctx accompanies only this check and is not kept on the returned proxy.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    SecurityStatusDataPrxHelper __h = new SecurityStatusDataPrxHelper();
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
    public static SecurityStatusDataPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SecurityStatusDataPrx __d = null;
        if(__obj != null)
        {
            // The facet proxy targets another servant, so the check always goes to the server.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // A missing facet returns null. Other exceptions from ice_isA reach the caller.
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    SecurityStatusDataPrxHelper __h = new SecurityStatusDataPrxHelper();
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
    public static SecurityStatusDataPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        SecurityStatusDataPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    SecurityStatusDataPrxHelper __h = new SecurityStatusDataPrxHelper();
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
    public static SecurityStatusDataPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        SecurityStatusDataPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // There is no server check, so a proxy of the wrong remote type is still wrapped.
                __d = (SecurityStatusDataPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                SecurityStatusDataPrxHelper __h = new SecurityStatusDataPrxHelper();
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
    public static SecurityStatusDataPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SecurityStatusDataPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // Always a new helper, since the facet changes the target.
            SecurityStatusDataPrxHelper __h = new SecurityStatusDataPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Index 0 must stay this type's ID, returned by ice_staticId.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SecurityStatusData",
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
     * M delegate for marshaled remote calls, D delegate for collocated direct dispatch.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _SecurityStatusDataDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _SecurityStatusDataDelD();
    }
}

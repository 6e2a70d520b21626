package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed proxy wrapper for ScheduledObjectsResult. Every cast and unmarshal path returns either the
 * argument itself, when it already implements the interface, or a fresh helper holding a copy of
 * the untyped proxy's state.
 */
public final class ScheduledObjectsResultPrxHelper extends Ice.ObjectPrxHelperBase implements ScheduledObjectsResultPrx
{
    public static ScheduledObjectsResultPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy read from the stream comes back as null, never as an empty helper.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            ScheduledObjectsResultPrxHelper result = new ScheduledObjectsResultPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, ScheduledObjectsResultPrx v)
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
    public static ScheduledObjectsResultPrx checkedCast(Ice.ObjectPrx __obj)
    {
        ScheduledObjectsResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // If the argument already implements the interface, it is returned unchanged and
                // the server is not contacted.
                __d = (ScheduledObjectsResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Reached only for an untyped proxy. This is a round trip to the server, and a
                // negative answer leaves the result null.
                if(__obj.ice_isA(ice_staticId()))
                {
                    ScheduledObjectsResultPrxHelper __h = new ScheduledObjectsResultPrxHelper();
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
    public static ScheduledObjectsResultPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        ScheduledObjectsResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ScheduledObjectsResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // __ctx goes only with this ice_isA request. The returned proxy is copied from
                // __obj and does not carry it.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    ScheduledObjectsResultPrxHelper __h = new ScheduledObjectsResultPrxHelper();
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
    public static ScheduledObjectsResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ScheduledObjectsResultPrx __d = null;
        if(__obj != null)
        {
            // A facet proxy targets another servant, so the local type of __obj is ignored and the
            // server is always asked.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // A missing facet yields null. Any other exception from ice_isA reaches the caller.
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    ScheduledObjectsResultPrxHelper __h = new ScheduledObjectsResultPrxHelper();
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
    public static ScheduledObjectsResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        ScheduledObjectsResultPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    ScheduledObjectsResultPrxHelper __h = new ScheduledObjectsResultPrxHelper();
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
    public static ScheduledObjectsResultPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        ScheduledObjectsResultPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // The server is not contacted, so a proxy of the wrong remote type still gets
                // wrapped, and the mismatch shows only on its first call.
                __d = (ScheduledObjectsResultPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                ScheduledObjectsResultPrxHelper __h = new ScheduledObjectsResultPrxHelper();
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
    public static ScheduledObjectsResultPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ScheduledObjectsResultPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // Always a new helper, even when __obj already implements the interface, because the
            // facet changes the target.
            ScheduledObjectsResultPrxHelper __h = new ScheduledObjectsResultPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Index 0 must stay this interface's own type ID, since ice_staticId returns it.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ScheduledObjectsResult",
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
     * Delegate factories: M serves calls marshaled over a connection, D serves collocated calls
     * dispatched directly.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _ScheduledObjectsResultDelM();
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _ScheduledObjectsResultDelD();
    }
}

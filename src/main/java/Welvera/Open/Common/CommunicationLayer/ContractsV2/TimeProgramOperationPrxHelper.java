package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed proxy for TimeProgramOperation; every proxy it builds copies identity and settings from a
 * source proxy via __copyFrom.
 */
public final class TimeProgramOperationPrxHelper extends Ice.ObjectPrxHelperBase implements TimeProgramOperationPrx
{
    public static TimeProgramOperationPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the wire gives null, not an empty helper.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            TimeProgramOperationPrxHelper result = new TimeProgramOperationPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, TimeProgramOperationPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Contacts the remote server to verify that the object implements this type.
     * Raises a local exception if a communication error occurs.
     * @param obj The untyped proxy.
     * @return A proxy for this type, or null if the object does not support this type.
     **/
    public static TimeProgramOperationPrx checkedCast(Ice.ObjectPrx obj)
    {
        if(obj == null)
        {
            return null;
        }
        try
        {
            // A proxy that already has this Java type is returned unchanged, without contacting
            // the server.
            return (TimeProgramOperationPrx)obj;
        }
        catch(ClassCastException ex)
        {
            // Reached only for a proxy of another Java type; ice_isA is a remote request, so it
            // can block and can throw on communication errors.
            if(obj.ice_isA(ice_staticId()))
            {
                TimeProgramOperationPrxHelper result = new TimeProgramOperationPrxHelper();
                result.__copyFrom(obj);
                return result;
            }
        }
        return null;
    }

    /**
     * Contacts the remote server to verify that the object implements this type.
     * Raises a local exception if a communication error occurs.
     * @param obj The untyped proxy.
     * @param facet The name of the desired facet.
     * @return A proxy for this type, or null if the object does not support this type.
     **/
    public static TimeProgramOperationPrx checkedCast(Ice.ObjectPrx obj, String facet)
    {
        TimeProgramOperationPrxHelper result = null;
        if(obj != null)
        {
            // The facet forms always ask the server, because the facet proxy is a different target
            // than obj.
            Ice.ObjectPrx bb = obj.ice_facet(facet);
            // A missing facet yields null instead of an exception; other errors propagate.
            try
            {
                if(bb.ice_isA(ice_staticId()))
                {
                    result = new TimeProgramOperationPrxHelper();
                    result.__copyFrom(bb);
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return result;
    }

    /**
     * Contacts the remote server to verify that the object implements this type.
     * Raises a local exception if a communication error occurs.
     * @param obj The untyped proxy.
     * @param ctx The Context map to send with the invocation.
     * @return A proxy for this type, or null if the object does not support this type.
     **/
    public static TimeProgramOperationPrx checkedCast(Ice.ObjectPrx obj, java.util.Map<String, String> ctx)
    {
        if(obj == null)
        {
            return null;
        }
        try
        {
            return (TimeProgramOperationPrx)obj;
        }
        catch(ClassCastException ex)
        {
            // Same as the one-argument form, but ctx is sent with the ice_isA request.
            if(obj.ice_isA(ice_staticId(), ctx))
            {
                TimeProgramOperationPrxHelper result = new TimeProgramOperationPrxHelper();
                result.__copyFrom(obj);
                return result;
            }
        }
        return null;
    }

    /**
     * Contacts the remote server to verify that the object implements this type.
     * Raises a local exception if a communication error occurs.
     * @param obj The untyped proxy.
     * @param facet The name of the desired facet.
     * @param ctx The Context map to send with the invocation.
     * @return A proxy for this type, or null if the object does not support this type.
     **/
    public static TimeProgramOperationPrx checkedCast(Ice.ObjectPrx obj, String facet, java.util.Map<String, String> ctx)
    {
        TimeProgramOperationPrxHelper result = null;
        if(obj != null)
        {
            Ice.ObjectPrx bb = obj.ice_facet(facet);
            try
            {
                if(bb.ice_isA(ice_staticId(), ctx))
                {
                    result = new TimeProgramOperationPrxHelper();
                    result.__copyFrom(bb);
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return result;
    }

    /**
     * Downcasts the given proxy to this type without contacting the remote server.
     * @param obj The untyped proxy.
     * @return A proxy for this type.
     **/
    public static TimeProgramOperationPrx uncheckedCast(Ice.ObjectPrx obj)
    {
        TimeProgramOperationPrx result = null;
        try
        {
            // A null obj passes the cast and comes back as null.
            result = (TimeProgramOperationPrx)obj;
        }
        catch(ClassCastException ex)
        {
            // Wraps obj with no server check that the object has this type.
            TimeProgramOperationPrxHelper h = new TimeProgramOperationPrxHelper();
            h.__copyFrom(obj);
            result = h;
        }
        return result;
    }

    /**
     * Downcasts the given proxy to this type without contacting the remote server.
     * @param obj The untyped proxy.
     * @param facet The name of the desired facet.
     * @return A proxy for this type.
     **/
    public static TimeProgramOperationPrx uncheckedCast(Ice.ObjectPrx obj, String facet)
    {
        TimeProgramOperationPrxHelper result = null;
        // Checked explicitly because ice_facet is called on obj.
        if(obj != null)
        {
            Ice.ObjectPrx bb = obj.ice_facet(facet);
            TimeProgramOperationPrxHelper h = new TimeProgramOperationPrxHelper();
            h.__copyFrom(bb);
            result = h;
        }
        return result;
    }

    /**
     * Kept in lexicographic order; this type's id sorts before "::Ice::Object", so it sits at
     * index 0.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramOperation",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    @Override
    protected Ice._ObjectDelM __createDelegateM()
    {
        // Delegate for invocations marshaled to a server.
        return new _TimeProgramOperationDelM();
    }

    @Override
    protected Ice._ObjectDelD __createDelegateD()
    {
        // Delegate for collocated, direct dispatch.
        return new _TimeProgramOperationDelD();
    }
}

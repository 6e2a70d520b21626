package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed proxy for TimeProgramItem; every proxy it builds copies identity and settings from a
 * source proxy via __copyFrom.
 */
public final class TimeProgramItemPrxHelper extends Ice.ObjectPrxHelperBase implements TimeProgramItemPrx
{
    public static TimeProgramItemPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the wire gives null, not an empty helper.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            TimeProgramItemPrxHelper result = new TimeProgramItemPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, TimeProgramItemPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Contacts the remote server to verify that the object implements this type.
     * Raises a local exception if a communication error occurs.
     * @param obj The untyped proxy.
     * @return A proxy for this type, or null if the object does not support this type.
     **/
    public static TimeProgramItemPrx checkedCast(Ice.ObjectPrx obj)
    {
        if(obj == null)
        {
            return null;
        }
        try
        {
            // A proxy that already has this Java type is returned unchanged, with no remote call.
            return (TimeProgramItemPrx)obj;
        }
        catch(ClassCastException ex)
        {
            // Reached only for a proxy of another Java type; ice_isA is a remote request and can
            // throw on communication errors.
            if(obj.ice_isA(ice_staticId()))
            {
                TimeProgramItemPrxHelper result = new TimeProgramItemPrxHelper();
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
    public static TimeProgramItemPrx checkedCast(Ice.ObjectPrx obj, String facet)
    {
        TimeProgramItemPrxHelper result = null;
        if(obj != null)
        {
            // The facet forms always ask the server, since the facet proxy names a different
            // target than obj.
            Ice.ObjectPrx bb = obj.ice_facet(facet);
            // A missing facet yields null; any other failure propagates.
            try
            {
                if(bb.ice_isA(ice_staticId()))
                {
                    result = new TimeProgramItemPrxHelper();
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
    public static TimeProgramItemPrx checkedCast(Ice.ObjectPrx obj, java.util.Map<String, String> ctx)
    {
        if(obj == null)
        {
            return null;
        }
        try
        {
            return (TimeProgramItemPrx)obj;
        }
        catch(ClassCastException ex)
        {
            // Same as the one-argument form, with ctx sent on the ice_isA request.
            if(obj.ice_isA(ice_staticId(), ctx))
            {
                TimeProgramItemPrxHelper result = new TimeProgramItemPrxHelper();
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
    public static TimeProgramItemPrx checkedCast(Ice.ObjectPrx obj, String facet, java.util.Map<String, String> ctx)
    {
        TimeProgramItemPrxHelper result = null;
        if(obj != null)
        {
            Ice.ObjectPrx bb = obj.ice_facet(facet);
            try
            {
                if(bb.ice_isA(ice_staticId(), ctx))
                {
                    result = new TimeProgramItemPrxHelper();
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
    public static TimeProgramItemPrx uncheckedCast(Ice.ObjectPrx obj)
    {
        TimeProgramItemPrx result = null;
        try
        {
            // A null obj passes the cast and is returned as null.
            result = (TimeProgramItemPrx)obj;
        }
        catch(ClassCastException ex)
        {
            // Wraps obj without any server check that the object has this type.
            TimeProgramItemPrxHelper h = new TimeProgramItemPrxHelper();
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
    public static TimeProgramItemPrx uncheckedCast(Ice.ObjectPrx obj, String facet)
    {
        TimeProgramItemPrxHelper result = null;
        // Checked explicitly because ice_facet is called on obj.
        if(obj != null)
        {
            Ice.ObjectPrx bb = obj.ice_facet(facet);
            TimeProgramItemPrxHelper h = new TimeProgramItemPrxHelper();
            h.__copyFrom(bb);
            result = h;
        }
        return result;
    }

    /**
     * Kept in lexicographic order; this type's own id sorts first, at index 0.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramItem",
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
        return new _TimeProgramItemDelM();
    }

    @Override
    protected Ice._ObjectDelD __createDelegateD()
    {
        // Delegate for collocated, direct dispatch.
        return new _TimeProgramItemDelD();
    }
}

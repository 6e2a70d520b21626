package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed proxy for TimeProgramItemChangedServerEvent; every proxy it builds copies identity and
 * settings from a source proxy via __copyFrom.
 */
public final class TimeProgramItemChangedServerEventPrxHelper extends Ice.ObjectPrxHelperBase implements TimeProgramItemChangedServerEventPrx
{
    public static TimeProgramItemChangedServerEventPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the wire gives null, not an empty helper.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            TimeProgramItemChangedServerEventPrxHelper result = new TimeProgramItemChangedServerEventPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, TimeProgramItemChangedServerEventPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Contacts the remote server to verify that the object implements this type.
     * Raises a local exception if a communication error occurs.
     * @param obj The untyped proxy.
     * @return A proxy for this type, or null if the object does not support this type.
     **/
    public static TimeProgramItemChangedServerEventPrx checkedCast(Ice.ObjectPrx obj)
    {
        if(obj == null)
        {
            return null;
        }
        try
        {
            // A proxy that already has this Java type is returned as is, with no remote call.
            return (TimeProgramItemChangedServerEventPrx)obj;
        }
        catch(ClassCastException ex)
        {
            // Reached only for a proxy of another Java type; ice_isA asks the server, so this can
            // block and can throw on communication errors.
            if(obj.ice_isA(ice_staticId()))
            {
                TimeProgramItemChangedServerEventPrxHelper result = new TimeProgramItemChangedServerEventPrxHelper();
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
    public static TimeProgramItemChangedServerEventPrx checkedCast(Ice.ObjectPrx obj, String facet)
    {
        TimeProgramItemChangedServerEventPrxHelper result = null;
        if(obj != null)
        {
            // The facet forms always ask the server, because the facet proxy is a new target that
            // the Java type of obj says nothing about.
            Ice.ObjectPrx bb = obj.ice_facet(facet);
            // A missing facet gives null instead of an exception; other errors still propagate.
            try
            {
                if(bb.ice_isA(ice_staticId()))
                {
                    result = new TimeProgramItemChangedServerEventPrxHelper();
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
    public static TimeProgramItemChangedServerEventPrx checkedCast(Ice.ObjectPrx obj, java.util.Map<String, String> ctx)
    {
        if(obj == null)
        {
            return null;
        }
        try
        {
            return (TimeProgramItemChangedServerEventPrx)obj;
        }
        catch(ClassCastException ex)
        {
            // Same as the one-argument form, except that ctx is sent with the ice_isA request.
            if(obj.ice_isA(ice_staticId(), ctx))
            {
                TimeProgramItemChangedServerEventPrxHelper result = new TimeProgramItemChangedServerEventPrxHelper();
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
    public static TimeProgramItemChangedServerEventPrx checkedCast(Ice.ObjectPrx obj, String facet, java.util.Map<String, String> ctx)
    {
        TimeProgramItemChangedServerEventPrxHelper result = null;
        if(obj != null)
        {
            Ice.ObjectPrx bb = obj.ice_facet(facet);
            try
            {
                if(bb.ice_isA(ice_staticId(), ctx))
                {
                    result = new TimeProgramItemChangedServerEventPrxHelper();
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
    public static TimeProgramItemChangedServerEventPrx uncheckedCast(Ice.ObjectPrx obj)
    {
        TimeProgramItemChangedServerEventPrx result = null;
        try
        {
            // A null obj passes the cast, so null comes back as null.
            result = (TimeProgramItemChangedServerEventPrx)obj;
        }
        catch(ClassCastException ex)
        {
            // Wraps obj without asking the server whether the object has this type.
            TimeProgramItemChangedServerEventPrxHelper h = new TimeProgramItemChangedServerEventPrxHelper();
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
    public static TimeProgramItemChangedServerEventPrx uncheckedCast(Ice.ObjectPrx obj, String facet)
    {
        TimeProgramItemChangedServerEventPrxHelper result = null;
        // Checked explicitly here because ice_facet is called on obj.
        if(obj != null)
        {
            Ice.ObjectPrx bb = obj.ice_facet(facet);
            TimeProgramItemChangedServerEventPrxHelper h = new TimeProgramItemChangedServerEventPrxHelper();
            h.__copyFrom(bb);
            result = h;
        }
        return result;
    }

    /**
     * Kept in lexicographic order, so the base ServerEvent id comes first and this type's own id
     * sits at index 1; ice_staticId depends on that position.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerEvent",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramItemChangedServerEvent",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        // Index 1 is this type's id, not the ServerEvent base.
        return __ids[1];
    }

    @Override
    protected Ice._ObjectDelM __createDelegateM()
    {
        // Delegate used when invocations are marshaled to a server.
        return new _TimeProgramItemChangedServerEventDelM();
    }

    @Override
    protected Ice._ObjectDelD __createDelegateD()
    {
        // Delegate used for collocated, direct dispatch.
        return new _TimeProgramItemChangedServerEventDelD();
    }
}

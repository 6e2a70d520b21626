package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Event that refers to a SecurityStatusData object. On the wire its own slice comes before the
 * ServerEvent slice.
 */
public class SecurityStatusChangedServerEvent extends ServerEvent
{
    public SecurityStatusChangedServerEvent()
    {
    }

    public SecurityStatusChangedServerEvent(
        String EventToken,
        java.util.Map<String, String> Params,
        SecurityStatusData SecurityStatusInfo)
    {
        super(EventToken, Params);
        this.SecurityStatusInfo = SecurityStatusInfo;
    }

    public void
    __write(Ice.OutputStream __os)
    {
        // Only the IceInternal.BasicStream overloads marshal this type. The Ice.OutputStream and
        // Ice.InputStream entry points always throw.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SecurityStatusChangedServerEvent was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __is, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SecurityStatusChangedServerEvent was not generated with stream support";
        throw ex;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // The order is type ID, this class's slice, then the base slice. __read must consume them
        // in the same order.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        // Written as a class reference, not as inline members.
        __os.writeObject(SecurityStatusInfo);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // When __rid is false, the caller has already consumed the type ID.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // The field may be set only after __read returns, once the referenced object is decoded.
        __is.readObject(new Patcher());
        __is.endReadSlice();
        // Passes true because the base slice written by super.__write starts with its own type ID.
        super.__read(__is, true);
    }

    private class Patcher implements IceInternal.Patcher
    {
        public void
        patch(Ice.Object v)
        {
            try
            {
                SecurityStatusInfo = (SecurityStatusData)v;
            }
            catch(ClassCastException ex)
            {
                // A decoded object of another class raises an unexpected-object error instead of
                // leaving the field unset.
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }

        public String
        type()
        {
            return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SecurityStatusData";
        }
    }

    /**
     * Must stay sorted for the binarySearch in ice_isA, with this class's ID at index 1 for
     * ice_staticId. The current order satisfies both.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SecurityStatusChangedServerEvent",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerEvent"
    };

    /**
     * Returns the Slice type ID of the interface supported by this object.
     * @return The return value is always <tt>ice_staticId()</tt>.
     **/
    public String
    ice_id()
    {
        return ice_staticId();
    }

    /**
     * Returns the Slice type ID of the interface supported by this object.
     * @return The return value is always <tt>ice_staticId()</tt>.
     **/
    public String
    ice_id(Ice.Current current)
    {
        return ice_staticId();
    }

    /**
     * Returns the Slice type ID associated with this class.
     * @return The type ID.
     **/
    public static String
    ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Returns the Slice type ID of the interfaces supported by this object.
     * @return The return value is always <tt>__ids</tt>.
     **/
    public String[]
    ice_ids()
    {
        return __ids;
    }

    /**
     * Returns the Slice type ID of the interfaces supported by this object.
     * @return The return value is always <tt>__ids</tt>.
     **/
    public String[]
    ice_ids(Ice.Current current)
    {
        return __ids;
    }

    /**
     * Returns true if and only if the object supports the specified Slice
     * type ID.
     * @param s The type ID of the Slice interface to test against.
     * @return The return value is true if <tt>s</tt> is one of <tt>__ids</tt>.
     **/
    public boolean
    ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * Returns true if and only if the object supports the specified Slice
     * type ID.
     * @param s The type ID of the Slice interface to test against.
     * @return The return value is true if <tt>s</tt> is one of <tt>__ids</tt>.
     **/
    public boolean
    ice_isA(String s, Ice.Current current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * Returns the Ice::ObjectFactory for this class.
     * @return The object factory.
     **/
    public static Ice.ObjectFactory
    ice_factory()
    {
        return _factory;
    }

    private static class _F implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // Checked only when assertions are enabled. Otherwise any type string yields this
            // class.
            assert(type.equals(ice_staticId()));
            return new SecurityStatusChangedServerEvent();
        }

        public void
        destroy()
        {
        }
    }
    private static Ice.ObjectFactory _factory = new _F();

    public SecurityStatusData SecurityStatusInfo;
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Class value with two members, sent as one slice ahead of the Ice::Object base slice.
 */
public class SecurityStatusData extends Ice.ObjectImpl
{
    public SecurityStatusData()
    {
    }

    public SecurityStatusData(
        boolean IsBlocked,
        int NumberOfAttempts)
    {
        this.IsBlocked = IsBlocked;
        this.NumberOfAttempts = NumberOfAttempts;
    }

    public void
    __write(Ice.OutputStream __os)
    {
        // Only the IceInternal.BasicStream overloads can marshal this class. These entry points
        // always throw.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SecurityStatusData was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __is, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SecurityStatusData was not generated with stream support";
        throw ex;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        // Member order defines the wire layout, a bool followed by a 32-bit int. __read and the
        // peer must use the same order.
        __os.writeBool(IsBlocked);
        __os.writeInt(NumberOfAttempts);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // A false __rid means the caller already read the type ID.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        IsBlocked = __is.readBool();
        NumberOfAttempts = __is.readInt();
        __is.endReadSlice();
        // Passes true because the base slice starts with its own type ID.
        super.__read(__is, true);
    }

    /**
     * Searched in full by ice_isA, so order does not matter there. The own ID must stay first.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SecurityStatusData",
        "::Ice::Object"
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
        return __ids[0];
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
        return java.util.Arrays.asList(__ids).contains(s);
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
        return java.util.Arrays.asList(__ids).contains(s);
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
            // Enforced only when assertions are enabled.
            assert(type.equals(ice_staticId()));
            return new SecurityStatusData();
        }

        public void
        destroy()
        {
        }
    }
    private static Ice.ObjectFactory _factory = new _F();

    public boolean IsBlocked;

    public int NumberOfAttempts;
}

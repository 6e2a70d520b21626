/*
 * Holds a name/value string pair as an Ice class that is sent by value. When the runtime meets
 * this type id in a stream, the factory creates an empty instance and __read fills it, while
 * __write emits the same fields in the same order. Identity queries answer from the sorted __ids
 * table, where this type's own id is at index 1. The Ice.OutputStream and Ice.InputStream
 * overloads always throw MarshalException, so only the BasicStream path can carry this type.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class Criteria extends Ice.ObjectImpl
{
    public Criteria()
    {
    }

    public Criteria(String Name, String Value)
    {
        this.Name = Name;
        this.Value = Value;
    }

    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // The check runs only when assertions are enabled; otherwise any requested type id
            // still gets a Criteria.
            assert(type.equals(ice_staticId()));
            return new Criteria();
        }

        public void destroy()
        {
        }
    }
    private static Ice.ObjectFactory _factory = new __F();

    /**
     * ice_isA uses binarySearch, so these ids must stay sorted. "::Ice::Object" sorts before
     * "::Welvera...", which puts this type's own id at index 1.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::Criteria"
    };

    public static String ice_staticId()
    {
        return __ids[1];
    }

    public void __write(Ice.OutputStream __os)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::Criteria was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __is, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::Criteria was not generated with stream support";
        throw ex;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // This class's slice is written before super.__write appends the base slice, so __read
        // must take Name and then Value in this same order.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeString(Name);
        __os.writeString(Value);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // Callers that have already consumed the type id pass false, but the base read is always
        // given true.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        Name = __is.readString();
        Value = __is.readString();
        __is.endReadSlice();
        super.__read(__is, true);
    }

    public String ice_id()
    {
        return __ids[1];
    }

    public String ice_id(Ice.Current current)
    {
        return __ids[1];
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Ice.Current current)
    {
        return __ids;
    }

    public boolean ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Ice.Current current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String Name;

    public String Value;
}

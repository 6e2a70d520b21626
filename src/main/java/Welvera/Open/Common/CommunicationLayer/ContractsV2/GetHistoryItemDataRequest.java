/*
 * Holds a request made of two ints, Type and Id, and a string, DataName, and marshals them through
 * BasicStream as one class slice followed by the base Ice::Object slice. __write and __read handle
 * the fields in the fixed order Type, DataName, Id, so reordering either side breaks decoding. A
 * static factory lets the runtime create an empty instance to fill when this type id is read,
 * while the Ice.InputStream and Ice.OutputStream overloads always throw.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class GetHistoryItemDataRequest extends Ice.ObjectImpl
{
    public GetHistoryItemDataRequest()
    {
    }

    public GetHistoryItemDataRequest(int Type, String DataName, int Id)
    {
        this.Type = Type;
        this.DataName = DataName;
        this.Id = Id;
    }

    /**
     * Factory the runtime uses for this type id; create returns an instance with default field
     * values until __read fills it.
     */
    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            assert(type.equals(ice_staticId()));
            return new GetHistoryItemDataRequest();
        }

        public void destroy()
        {
        }
    }
    private static Ice.ObjectFactory _factory = new __F();

    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetHistoryItemDataRequest",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    @Override
    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // Reads the type id only when the caller has not already consumed it.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // For example, an object built as (3, "a", 7) is written as the type id, int 3, string
        // "a", int 7, and is read back in exactly that order.
        Type = __is.readInt();
        DataName = __is.readString();
        Id = __is.readInt();
        __is.endReadSlice();
        // Base slice last, mirroring __write.
        super.__read(__is, true);
    }

    @Override
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeInt(Type);
        __os.writeString(DataName);
        __os.writeInt(Id);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public int Type;

    public String DataName;

    public int Id;

    @Override
    public String ice_id()
    {
        return __ids[0];
    }

    @Override
    public String ice_id(Ice.Current current)
    {
        return __ids[0];
    }

    @Override
    public String[] ice_ids()
    {
        return __ids;
    }

    @Override
    public String[] ice_ids(Ice.Current current)
    {
        return __ids;
    }

    @Override
    public boolean ice_isA(String s)
    {
        // A linear lookup is used because __ids is not kept in sorted order.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    @Override
    public boolean ice_isA(String s, Ice.Current current)
    {
        // Ignores Current and uses the same list lookup as the other overload.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    @Override
    public void __read(Ice.InputStream __is, boolean __rid)
    {
        // Always throws, so only BasicStream marshalling works for this class.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetHistoryItemDataRequest was not generated with stream support";
        throw ex;
    }

    @Override
    public void __write(Ice.OutputStream __os)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetHistoryItemDataRequest was not generated with stream support";
        throw ex;
    }
}

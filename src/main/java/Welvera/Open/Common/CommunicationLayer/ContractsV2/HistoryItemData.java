/*
 * Carries one piece of history item data over the Ice wire: an int type, a data name, an int id
 * and a byte sequence. __write emits the type id, these four fields in that fixed order and then
 * the Ice.ObjectImpl base slice, and __read takes the same layout. All fields are plain values, so
 * unlike class-reference fields they are set by the time __read returns.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Raw data attached to a history item, addressed like GetHistoryItemDataRequest by type, data name
 * and id. It travels by value as a class instance.
 */
public class HistoryItemData extends Ice.ObjectImpl
{
    public HistoryItemData()
    {
    }

    public HistoryItemData(int Type, String DataName, int Id, byte[] Data)
    {
        // Stores the given byte array reference without copying it.
        this.Type = Type;
        this.DataName = DataName;
        this.Id = Id;
        this.Data = Data;
    }

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            assert(type.equals(ice_staticId()));
            // Fields start at 0 and null until __read overwrites them.
            return new HistoryItemData();
        }

        public void
        destroy()
        {
        }
    }

    private static Ice.ObjectFactory _factory = new __F();

    public static Ice.ObjectFactory
    ice_factory()
    {
        return _factory;
    }

    /**
     * Sorted for the binarySearch in ice_isA ("::Ice::Object" sorts first), so this type's own id
     * is at index 1.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryItemData"
    };

    public boolean
    ice_isA(String s)
    {
        // Relies on __ids being sorted; an unknown id gives a negative index and so false.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[]
    ice_ids()
    {
        // Returns the shared static table itself; editing it would change ice_isA for all
        // instances.
        return __ids;
    }

    public String[]
    ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    public String
    ice_id()
    {
        return __ids[1];
    }

    public String
    ice_id(Ice.Current __current)
    {
        return __ids[1];
    }

    public static String
    ice_staticId()
    {
        return __ids[1];
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        // Each field's position on the wire is fixed. Reordering these writes without changing
        // __read the same way, on every peer, would misread all the fields that follow.
        __os.writeInt(Type);
        __os.writeString(DataName);
        __os.writeInt(Id);
        ByteArrayHelper.write(__os, Data);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        // Fields are read in the order __write wrote them.
        __is.startReadSlice();
        Type = __is.readInt();
        DataName = __is.readString();
        Id = __is.readInt();
        Data = ByteArrayHelper.read(__is);
        __is.endReadSlice();
        // The base slice follows with its own type id, hence true.
        super.__read(__is, true);
    }

    public void
    __write(Ice.OutputStream __outS)
    {
        // This overload always throws Ice.MarshalException; only the BasicStream path can encode
        // this type.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryItemData was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryItemData was not generated with stream support";
        throw ex;
    }

    public int Type;

    public String DataName;

    public int Id;

    public byte[] Data;
}

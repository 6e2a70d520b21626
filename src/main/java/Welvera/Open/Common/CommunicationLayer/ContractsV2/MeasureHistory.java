/*
 * Carries one measure-history record: a device property id, a date string, a size, raw byte values
 * and a RAM flag, on top of the HistoryItem base. It marshals over a BasicStream with its own
 * slice before the base slices. Type checks binary-search the sorted __ids array. The nested
 * factory creates blank instances for __read to fill. The Ice.OutputStream and Ice.InputStream
 * overloads always throw MarshalException, so only the BasicStream path moves data.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class MeasureHistory extends HistoryItem
{
    public int DevicePropertyId;

    public String HistoryDate;

    public int MeasureSize;

    public byte[] Values;

    public boolean IsStoredInRam;

    public MeasureHistory()
    {
    }

    /**
     * Passes MeasureHistoryType and ClientId to the HistoryItem constructor and stores the rest as
     * given; the Values array is kept by reference, not copied.
     */
    public MeasureHistory(int MeasureHistoryType, String ClientId, int DevicePropertyId, String HistoryDate, int MeasureSize, byte[] Values, boolean IsStoredInRam)
    {
        super(MeasureHistoryType, ClientId);
        this.DevicePropertyId = DevicePropertyId;
        this.HistoryDate = HistoryDate;
        this.MeasureSize = MeasureSize;
        this.Values = Values;
        this.IsStoredInRam = IsStoredInRam;
    }

    /**
     * Must stay sorted, because ice_isA binary-searches it. The Ice::Object and HistoryItem ids
     * sort before MeasureHistory, so this type's own id sits at index 2.
     */
    public static final java.lang.String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryItem",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::MeasureHistory"
    };

    public boolean
    ice_isA(String s)
    {
        // binarySearch returns a non-negative index only on an exact match. For example, the
        // HistoryItem id gives index 1 and true, while an unlisted id gives a negative insertion
        // point and false.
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
        // Hands out the shared static array itself; writing into it would change the ids for every
        // instance and could break the binary search.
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
        return __ids[2];
    }

    public String
    ice_id(Ice.Current __current)
    {
        return __ids[2];
    }

    public static String
    ice_staticId()
    {
        return __ids[2];
    }

    public void
    __write(Ice.OutputStream __os)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::MeasureHistory was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __is, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::MeasureHistory was not generated with stream support";
        throw ex;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // Writes the type id and this class's slice first, then the base slices through super. The
        // field order here must match __read exactly.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeInt(DevicePropertyId);
        __os.writeString(HistoryDate);
        __os.writeInt(MeasureSize);
        ByteArrayHelper.write(__os, Values);
        __os.writeBool(IsStoredInRam);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // A false __rid means the caller has already consumed the type id.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        DevicePropertyId = __is.readInt();
        HistoryDate = __is.readString();
        MeasureSize = __is.readInt();
        Values = ByteArrayHelper.read(__is);
        IsStoredInRam = __is.readBool();
        __is.endReadSlice();
        // Reads the base slices after this one, because __write emits them after this slice.
        // Passing true makes the base reader read a type id before its slice.
        super.__read(__is, true);
    }

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // The assert runs only when assertions are enabled. The instance comes back blank for
            // __read to fill.
            assert(type.equals(ice_staticId()));
            return new MeasureHistory();
        }

        public void
        destroy()
        {
        }
    }

    /**
     * One factory object, returned by every ice_factory call.
     */
    private static Ice.ObjectFactory _factory = new __F();

    public static Ice.ObjectFactory
    ice_factory()
    {
        return _factory;
    }
}

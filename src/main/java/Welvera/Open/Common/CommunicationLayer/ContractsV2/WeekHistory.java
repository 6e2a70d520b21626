/*
 * Adds a WeekId integer and a HistoryDate string to TimeProgramItem and marshals them over
 * BasicStream. __write emits the WeekHistory type id and slice before the TimeProgramItem part
 * written by super, and __read consumes the stream in that same order. ice_isA finds ids with a
 * binary search, so it depends on the sorted id array. The nested factory supplies empty instances
 * for unmarshalling. The Ice stream overloads always throw MarshalException.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class WeekHistory extends TimeProgramItem
{
    public WeekHistory()
    {
    }

    /**
     * Only ItemId goes to the TimeProgramItem constructor; WeekId and HistoryDate stay in this
     * class.
     */
    public WeekHistory(int ItemId, int WeekId, String HistoryDate)
    {
        super(ItemId);
        this.WeekId = WeekId;
        this.HistoryDate = HistoryDate;
    }

    public int WeekId;

    public String HistoryDate;

    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // With assertions disabled, the type string is not checked and a WeekHistory is always
            // created.
            assert type.equals(ice_staticId());
            return new WeekHistory();
        }

        public void destroy()
        {
        }
    }
    private static Ice.ObjectFactory _factory = new __F();

    /**
     * Sorted for the binarySearch in ice_isA. Ice::Object and TimeProgramItem sort before WeekHistory, so this
     * type's id is at index 2.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramItem",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::WeekHistory"
    };

    /**
     * Worked case: for "::Ice::Object" the search probes index 1 (TimeProgramItem) first, finds
     * the key smaller, moves to index 0, and gets a match there. An unsorted entry would make such
     * lookups miss.
     */
    public boolean ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    public String ice_id()
    {
        return __ids[2];
    }

    public String ice_id(Ice.Current __current)
    {
        return __ids[2];
    }

    public static String ice_staticId()
    {
        return __ids[2];
    }

    /**
     * WeekId is written before HistoryDate; __read must take them in that exact order, or the int
     * and string would be misread.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeInt(WeekId);
        __os.writeString(HistoryDate);
        __os.endWriteSlice();
        super.__write(__os);
    }

    /**
     * When __rid is false, the caller has already taken the type id off the stream. The base part
     * is always read with true.
     */
    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        WeekId = __is.readInt();
        HistoryDate = __is.readString();
        __is.endReadSlice();
        super.__read(__is, true);
    }

    public void __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::WeekHistory was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::WeekHistory was not generated with stream support";
        throw ex;
    }
}

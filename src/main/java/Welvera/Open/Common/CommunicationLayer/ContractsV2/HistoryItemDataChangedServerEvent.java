package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Raised by the history servant when the data of history items changed. It travels by value; its
 * own slice is written ahead of the ServerEvent slice.
 */
public class HistoryItemDataChangedServerEvent extends ServerEvent
{
    public HistoryItemDataChangedServerEvent()
    {
    }

    /**
     * The first 2 arguments belong to ServerEvent and are passed up unchanged.
     */
    public HistoryItemDataChangedServerEvent(String EventKind, java.util.Map<String, String> EventData, HistoryItemData[] HistoryDataItems)
    {
        super(EventKind, EventData);
        this.HistoryDataItems = HistoryDataItems;
    }

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            assert(type.equals(ice_staticId()));
            return new HistoryItemDataChangedServerEvent();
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
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryItemDataChangedServerEvent",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerEvent"
    };

    public boolean
    ice_isA(String s)
    {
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
        HistoryItemDataListHelper.write(__os, HistoryDataItems);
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
        __is.startReadSlice();
        HistoryDataItems = HistoryItemDataListHelper.read(__is);
        __is.endReadSlice();
        // The base slice follows with its own type id, hence true.
        super.__read(__is, true);
    }

    public void
    __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryItemDataChangedServerEvent was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryItemDataChangedServerEvent was not generated with stream support";
        throw ex;
    }

    public HistoryItemData[] HistoryDataItems;
}

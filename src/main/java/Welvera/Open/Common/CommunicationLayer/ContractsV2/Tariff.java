package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * A HistoryItem holding the cost of one tariff, the subscription it belongs to and its change
 * history. It travels by value; its own slice is written ahead of the HistoryItem slice.
 */
public class Tariff extends HistoryItem
{
    public Tariff()
    {
    }

    /**
     * The first 2 arguments belong to HistoryItem and are passed up unchanged.
     */
    public Tariff(int Id, String Name, double Cost, boolean IsUsed, int DeviceTariffId, int SubscriptionId, byte[] History)
    {
        super(Id, Name);
        this.Cost = Cost;
        this.IsUsed = IsUsed;
        this.DeviceTariffId = DeviceTariffId;
        this.SubscriptionId = SubscriptionId;
        this.History = History;
    }

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            assert(type.equals(ice_staticId()));
            return new Tariff();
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
     * is at index 2.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryItem",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::Tariff"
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
    __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeDouble(Cost);
        __os.writeBool(IsUsed);
        __os.writeInt(DeviceTariffId);
        __os.writeInt(SubscriptionId);
        ByteArrayHelper.write(__os, History);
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
        Cost = __is.readDouble();
        IsUsed = __is.readBool();
        DeviceTariffId = __is.readInt();
        SubscriptionId = __is.readInt();
        History = ByteArrayHelper.read(__is);
        __is.endReadSlice();
        // The base slice follows with its own type id, hence true.
        super.__read(__is, true);
    }

    public void
    __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::Tariff was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::Tariff was not generated with stream support";
        throw ex;
    }

    public double Cost;

    public boolean IsUsed;

    public int DeviceTariffId;

    public int SubscriptionId;

    public byte[] History;
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Subscription with the default and production flags added in version 2. It travels by value; its
 * own slice is written ahead of the Subscription slice.
 */
public class SubscriptionV2 extends Subscription
{
    public SubscriptionV2()
    {
    }

    /**
     * The first 9 arguments belong to Subscription and are passed up unchanged.
     */
    public SubscriptionV2(int Time, String Name, String Description, String DeviceTariffUrn, int CurrentTariffId, int TariffChangesHistorySize, int SubscriptionType, byte[] TariffChangesHistory, String TemplateId, boolean IsDefault, boolean IsProduction)
    {
        super(Time, Name, Description, DeviceTariffUrn, CurrentTariffId, TariffChangesHistorySize, SubscriptionType, TariffChangesHistory, TemplateId);
        this.IsDefault = IsDefault;
        this.IsProduction = IsProduction;
    }

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            assert(type.equals(ice_staticId()));
            return new SubscriptionV2();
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
     * is at index 3.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryItem",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::Subscription",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SubscriptionV2"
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
        return __ids[3];
    }

    public String
    ice_id(Ice.Current __current)
    {
        return __ids[3];
    }

    public static String
    ice_staticId()
    {
        return __ids[3];
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeBool(IsDefault);
        __os.writeBool(IsProduction);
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
        IsDefault = __is.readBool();
        IsProduction = __is.readBool();
        __is.endReadSlice();
        // The base slice follows with its own type id, hence true.
        super.__read(__is, true);
    }

    public void
    __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SubscriptionV2 was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SubscriptionV2 was not generated with stream support";
        throw ex;
    }

    public boolean IsDefault;

    public boolean IsProduction;
}

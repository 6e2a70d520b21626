/*
 * Extends HistoryItem with three strings, three ints and a byte array, and moves them through an
 * Ice byte stream. __write emits the Subscription type id and slice and then calls HistoryItem's
 * writer. __read consumes the same pieces in the same order, so field order in both methods must
 * match exactly. A factory hands the Ice runtime a blank Subscription to fill when one arrives.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class Subscription extends HistoryItem
{
    public Subscription()
    {
    }

    public Subscription(
        int Time,
        String Name,
        String Description,
        String DeviceTariffUrn,
        int CurrentTariffId,
        int TariffChangesHistorySize,
        int SubscriptionType,
        byte[] TariffChangesHistory,
        String TemplateId)
    {
        // Time and Name go to HistoryItem. TariffChangesHistorySize is stored as given and is not
        // compared with the length of TariffChangesHistory.
        super(Time, Name);
        this.Description = Description;
        this.DeviceTariffUrn = DeviceTariffUrn;
        this.CurrentTariffId = CurrentTariffId;
        this.TariffChangesHistorySize = TariffChangesHistorySize;
        this.SubscriptionType = SubscriptionType;
        this.TariffChangesHistory = TariffChangesHistory;
        this.TemplateId = TemplateId;
    }

    /**
     * The index is 1, not 0, because the HistoryItem id comes ahead of this type's id in __ids.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // __rid is true when this slice's type id is still unread and must be skipped first.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        Description = __is.readString();
        DeviceTariffUrn = __is.readString();
        CurrentTariffId = __is.readInt();
        TariffChangesHistorySize = __is.readInt();
        SubscriptionType = __is.readInt();
        // The byte array sits between SubscriptionType and TemplateId, as __write places it;
        // ByteArrayHelper must read exactly what it writes, or TemplateId and the base slice
        // shift.
        TariffChangesHistory = ByteArrayHelper.read(__is);
        TemplateId = __is.readString();
        __is.endReadSlice();
        // The base slice is read last to mirror __write, and true lets the base reader take its
        // own type id.
        super.__read(__is, true);
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // ice_staticId gives __ids[1], the Subscription id, which the reading side uses to pick
        // this type's factory.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeString(Description);
        __os.writeString(DeviceTariffUrn);
        __os.writeInt(CurrentTariffId);
        __os.writeInt(TariffChangesHistorySize);
        __os.writeInt(SubscriptionType);
        ByteArrayHelper.write(__os, TariffChangesHistory);
        __os.writeString(TemplateId);
        __os.endWriteSlice();
        // HistoryItem's slice follows this one; swapping the order would break __read.
        super.__write(__os);
    }

    /**
     * Shared by every ice_factory call.
     */
    private static Ice.ObjectFactory _factory = new __F();

    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // Checked only when assertions are enabled; without them any type string yields a new
            // Subscription.
            assert(type.equals(ice_staticId()));
            // The new object has null and zero fields until the stream runs __read on it.
            return new Subscription();
        }

        public void destroy()
        {
        }
    }

    public String Description;

    public String DeviceTariffUrn;

    public int CurrentTariffId;

    public int TariffChangesHistorySize;

    public int SubscriptionType;

    public byte[] TariffChangesHistory;

    public String TemplateId;

    /**
     * ice_isA searches this list in order. Adding or reordering ids can move this type's id
     * away from index 1, which ice_staticId and ice_id read.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryItem",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::Subscription",
        "::Ice::Object"
    };

    public String ice_id()
    {
        return __ids[1];
    }

    public String ice_id(Ice.Current __current)
    {
        return __ids[1];
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    public boolean ice_isA(String s)
    {
        // Matches any of the three ids; asking for the HistoryItem id, for example, returns true.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public void __write(Ice.OutputStream __outS)
    {
        // Every call throws, so only the IceInternal.BasicStream overloads marshal this type.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::Subscription was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::Subscription was not generated with stream support";
        throw ex;
    }
}

/*
 * Extends DeviceProperty with two integer fields and is sent by value over Ice. On the wire its
 * own slice with those two ints comes first. The DeviceProperty and HistoryItem data written by
 * super.__write follow it, and __read consumes them in the same order. Type checks use the sorted
 * __ids table.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectFactory;

public class DevicePropertyV2 extends DeviceProperty
{
    public DevicePropertyV2()
    {
    }

    /**
     * Passes every DeviceProperty value up unchanged and stores UsageId and EnergyGatheringId
     * itself.
     */
    public DevicePropertyV2(int __PropertyId, String __PropertyName, int PropertyDataType, String DeviceUrn, int SubscriptionId, boolean IsSchedulationEnabled, int CurrentYear, byte[] SchedulationDefinition, String MeasureCreationDate, int MeasureType, String MeasurePeriodicity, int MeasureMaxSize, boolean IsMeasureEnabled, String MeasureLastGarbage, String MeasureGarbagePeriodicity, byte[] MeasureReferenceModes, int MeasureSavePolicy, int UsageId, int EnergyGatheringId)
    {
        super(__PropertyId, __PropertyName, PropertyDataType, DeviceUrn, SubscriptionId, IsSchedulationEnabled, CurrentYear, SchedulationDefinition, MeasureCreationDate, MeasureType, MeasurePeriodicity, MeasureMaxSize, IsMeasureEnabled, MeasureLastGarbage, MeasureGarbagePeriodicity, MeasureReferenceModes, MeasureSavePolicy);
        this.UsageId = UsageId;
        this.EnergyGatheringId = EnergyGatheringId;
    }

    /**
     * create returns an empty DevicePropertyV2 for __read to fill. The assert checks the requested
     * id only when assertions are on.
     */
    private static class Factory implements ObjectFactory
    {
        public Ice.Object create(String type)
        {
            assert(type.equals(ice_staticId()));
            return new DevicePropertyV2();
        }

        public void destroy()
        {
        }
    }
    private static ObjectFactory _factory = new Factory();

    public static ObjectFactory ice_factory()
    {
        return _factory;
    }

    /**
     * Sorted for binary search, which puts this type's own id at index 2, not 0, because
     * "::Ice::Object" and "DeviceProperty" sort before "DevicePropertyV2". Adding an id can shift it, so ice_id and
     * ice_staticId must follow.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::DeviceProperty",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::DevicePropertyV2",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryItem"
    };

    /**
     * The table has four sorted ids. An unknown string such as "::Zzz" gives -5 from binarySearch.
     * A DeviceProperty or HistoryItem id gives true, because a V2 object is also one of those.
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

    public int UsageId;

    public int EnergyGatheringId;

    /**
     * The write order is type id, the two ints, slice end, then the DeviceProperty slices. __read
     * below must mirror this order.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeInt(UsageId);
        __os.writeInt(EnergyGatheringId);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        UsageId = __is.readInt();
        EnergyGatheringId = __is.readInt();
        __is.endReadSlice();
        // The base always reads its own type id before its slice, so it is passed true whatever
        // __rid was.
        super.__read(__is, true);
    }

    /**
     * Stream API marshaling is not available for this type, so both overloads throw
     * MarshalException.
     */
    public void __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::DevicePropertyV2 was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::DevicePropertyV2 was not generated with stream support";
        throw ex;
    }
}

/*
 * Carries one device property as a class value that Ice sends by value, layered on top of
 * HistoryItem. Its factory creates empty instances, and the runtime then fills them through
 * __read. __write sends the same fields in the same order, followed by the base class slice. The
 * ice_isA and ice_id methods answer type queries from the sorted __ids table. Marshaling works
 * only through IceInternal.BasicStream; the two public stream API overloads always throw.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectFactory;

public class DeviceProperty extends HistoryItem
{
    public DeviceProperty()
    {
    }

    /**
     * The first two arguments go to the HistoryItem constructor. The rest are stored as given, so
     * the byte arrays are shared with the caller, not copied.
     */
    public DeviceProperty(int __PropertyId, String __PropertyName, int PropertyDataType, String DeviceUrn, int SubscriptionId, boolean IsSchedulationEnabled, int CurrentYear, byte[] SchedulationDefinition, String MeasureCreationDate, int MeasureType, String MeasurePeriodicity, int MeasureMaxSize, boolean IsMeasureEnabled, String MeasureLastGarbage, String MeasureGarbagePeriodicity, byte[] MeasureReferenceModes, int MeasureSavePolicy)
    {
        super(__PropertyId, __PropertyName);
        this.PropertyDataType = PropertyDataType;
        this.DeviceUrn = DeviceUrn;
        this.SubscriptionId = SubscriptionId;
        this.IsSchedulationEnabled = IsSchedulationEnabled;
        this.CurrentYear = CurrentYear;
        this.SchedulationDefinition = SchedulationDefinition;
        this.MeasureCreationDate = MeasureCreationDate;
        this.MeasureType = MeasureType;
        this.MeasurePeriodicity = MeasurePeriodicity;
        this.MeasureMaxSize = MeasureMaxSize;
        this.IsMeasureEnabled = IsMeasureEnabled;
        this.MeasureLastGarbage = MeasureLastGarbage;
        this.MeasureGarbagePeriodicity = MeasureGarbagePeriodicity;
        this.MeasureReferenceModes = MeasureReferenceModes;
        this.MeasureSavePolicy = MeasureSavePolicy;
    }

    /**
     * This is the factory that ice_factory hands out. create returns a blank instance for __read
     * to fill. The assert runs only when assertions are enabled.
     */
    private static class Factory implements ObjectFactory
    {
        public Ice.Object create(String type)
        {
            assert(type.equals(ice_staticId()));
            return new DeviceProperty();
        }

        public void destroy()
        {
        }
    }
    /**
     * One shared factory instance serves every caller of ice_factory.
     */
    private static ObjectFactory _factory = new Factory();

    public static ObjectFactory ice_factory()
    {
        return _factory;
    }

    /**
     * Must stay sorted, because ice_isA uses binary search, which gives wrong answers on an
     * unsorted array. Index 1 is this type's own id.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::DeviceProperty",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryItem"
    };

    /**
     * binarySearch returns a negative insertion point for an id that is not in the table. For
     * example, "::Zzz" against the three entries gives -4, so the test is >= 0.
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

    /**
     * Both ice_id overloads and ice_staticId return the same entry. Subclasses override all three
     * to report their own id.
     */
    public String ice_id()
    {
        return __ids[1];
    }

    public String ice_id(Ice.Current __current)
    {
        return __ids[1];
    }

    public static String ice_staticId()
    {
        return __ids[1];
    }

    public int PropertyDataType;

    public String DeviceUrn;

    public int SubscriptionId;

    public boolean IsSchedulationEnabled;

    public int CurrentYear;

    public byte[] SchedulationDefinition;

    public String MeasureCreationDate;

    public int MeasureType;

    public String MeasurePeriodicity;

    public int MeasureMaxSize;

    public boolean IsMeasureEnabled;

    public String MeasureLastGarbage;

    public String MeasureGarbagePeriodicity;

    public byte[] MeasureReferenceModes;

    public int MeasureSavePolicy;

    /**
     * Writes the type id, then this class's fields as one slice, then hands off to HistoryItem for
     * the base slice, so the most derived data comes first on the wire.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        // The field order here must match __read exactly. Reordering or adding a field on only one
        // side shifts every later value.
        __os.writeInt(PropertyDataType);
        __os.writeString(DeviceUrn);
        __os.writeInt(SubscriptionId);
        __os.writeBool(IsSchedulationEnabled);
        __os.writeInt(CurrentYear);
        // Byte arrays are written through ByteArrayHelper and must be read back with
        // ByteArrayHelper.read at the same position.
        ByteArrayHelper.write(__os, SchedulationDefinition);
        __os.writeString(MeasureCreationDate);
        __os.writeInt(MeasureType);
        __os.writeString(MeasurePeriodicity);
        __os.writeInt(MeasureMaxSize);
        __os.writeBool(IsMeasureEnabled);
        __os.writeString(MeasureLastGarbage);
        __os.writeString(MeasureGarbagePeriodicity);
        ByteArrayHelper.write(__os, MeasureReferenceModes);
        __os.writeInt(MeasureSavePolicy);
        __os.endWriteSlice();
        super.__write(__os);
    }

    /**
     * __rid is true when the caller has not yet consumed this slice's type id. The base is always
     * told to read its own type id, whatever __rid is.
     */
    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        PropertyDataType = __is.readInt();
        DeviceUrn = __is.readString();
        SubscriptionId = __is.readInt();
        IsSchedulationEnabled = __is.readBool();
        CurrentYear = __is.readInt();
        SchedulationDefinition = ByteArrayHelper.read(__is);
        MeasureCreationDate = __is.readString();
        MeasureType = __is.readInt();
        MeasurePeriodicity = __is.readString();
        MeasureMaxSize = __is.readInt();
        IsMeasureEnabled = __is.readBool();
        MeasureLastGarbage = __is.readString();
        MeasureGarbagePeriodicity = __is.readString();
        MeasureReferenceModes = ByteArrayHelper.read(__is);
        MeasureSavePolicy = __is.readInt();
        __is.endReadSlice();
        super.__read(__is, true);
    }

    /**
     * The public Ice.OutputStream path is not supported for this type. Both stream API overloads
     * throw MarshalException with a fixed reason.
     */
    public void __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::DeviceProperty was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::DeviceProperty was not generated with stream support";
        throw ex;
    }
}

/*
 * Adds a TimeProgramsVersion string to HouseConfigurationVersions and lets the class travel as an
 * Ice class instance. __write emits the type id and this class's own slice, then defers to the
 * base for its data. __read consumes the same sequence in the same order, so changing only one
 * side corrupts the stream. The static factory creates empty instances for __read to fill, and the
 * sorted id array backs ice_isA, ice_ids and ice_id.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class HouseConfigurationVersionsV2 extends HouseConfigurationVersions
{
    public
    HouseConfigurationVersionsV2()
    {
    }

    public
    HouseConfigurationVersionsV2(String ObjectsVersion,
                                 String ProgramStatesVersion,
                                 String ScenesVersion,
                                 String IdentificationPagesVersion,
                                 String ProjectVersion,
                                 String ReplicationTypeVersion,
                                 String DevelopmentTypeVersion,
                                 String CommissioningTypeVersion,
                                 String TimeProgramsVersion)
    {
        super(ObjectsVersion,
              ProgramStatesVersion,
              ScenesVersion,
              IdentificationPagesVersion,
              ProjectVersion,
              ReplicationTypeVersion,
              DevelopmentTypeVersion,
              CommissioningTypeVersion);
        // The first eight values go to the base constructor; only the ninth is stored here.
        this.TimeProgramsVersion = TimeProgramsVersion;
    }

    public static String
    ice_staticId()
    {
        // Index 2 of the sorted array is the V2 id itself.
        return __ids[2];
    }

    @Override
    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        // This slice holds only TimeProgramsVersion. The base data follows it, so the most-derived
        // data leads on the wire.
        __os.writeString(TimeProgramsVersion);
        __os.endWriteSlice();
        super.__write(__os);
    }

    @Override
    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            // When the caller has already consumed the type id, for example to pick the factory,
            // __rid is false and the id is not read again.
            __is.readTypeId();
        }
        __is.startReadSlice();
        TimeProgramsVersion = __is.readString();
        __is.endReadSlice();
        // Passes true because the base data read here starts with its own type id.
        super.__read(__is, true);
    }

    @Override
    public void
    __write(Ice.OutputStream __outS)
    {
        // The public stream API is refused for this type; only the BasicStream overloads above
        // marshal it.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationVersionsV2 was not generated with stream support";
        throw ex;
    }

    @Override
    public void
    __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationVersionsV2 was not generated with stream support";
        throw ex;
    }

    public String TimeProgramsVersion;

    public static Ice.ObjectFactory
    ice_factory()
    {
        return _factory;
    }

    /**
     * The array is kept in ascending order for the binary search in ice_isA. "::Ice::Object" sorts
     * before the "::W" ids, and the base id is a prefix of the V2 id, so it comes first.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationVersions",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationVersionsV2"
    };

    @Override
    public boolean
    ice_isA(String s)
    {
        // Example: the base HouseConfigurationVersions id is found at index 1, so an instance
        // answers true for its parent type as well as its own.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    @Override
    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    @Override
    public String[]
    ice_ids()
    {
        // Returns the shared static array, so callers must not write into it or they would break
        // the sorted order.
        return __ids;
    }

    @Override
    public String[]
    ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    @Override
    public String
    ice_id()
    {
        return __ids[2];
    }

    @Override
    public String
    ice_id(Ice.Current __current)
    {
        return __ids[2];
    }

    private static Ice.ObjectFactory _factory = new __F();

    private static class __F implements Ice.ObjectFactory
    {
        @Override
        public Ice.Object
        create(String type)
        {
            // The check runs only when assertions are enabled. The new instance has null fields
            // until __read fills them.
            assert(type.equals(ice_staticId()));
            return new HouseConfigurationVersionsV2();
        }

        @Override
        public void
        destroy()
        {
        }
    }
}

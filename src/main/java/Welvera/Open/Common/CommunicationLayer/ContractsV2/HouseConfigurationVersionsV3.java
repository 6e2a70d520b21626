/*
 * Adds ProfilesVersion to HouseConfigurationVersionsV2, so an instance carries the base versions,
 * TimeProgramsVersion and ProfilesVersion. On a BasicStream, V3 and V2 each write their type id
 * and one slice and then hand off to their parent. So the V3 slice comes before the V2 slice,
 * which comes before whatever the base writes, and __read consumes them in that same order. The
 * factory supplies empty instances for __read to fill, and the sorted id array answers ice_isA,
 * ice_ids and ice_id.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class HouseConfigurationVersionsV3 extends HouseConfigurationVersionsV2
{
    public
    HouseConfigurationVersionsV3()
    {
    }

    public
    HouseConfigurationVersionsV3(String ObjectsVersion,
                                 String ProgramStatesVersion,
                                 String ScenesVersion,
                                 String IdentificationPagesVersion,
                                 String ProjectVersion,
                                 String ReplicationTypeVersion,
                                 String DevelopmentTypeVersion,
                                 String CommissioningTypeVersion,
                                 String TimeProgramsVersion,
                                 String ProfilesVersion)
    {
        super(ObjectsVersion,
              ProgramStatesVersion,
              ScenesVersion,
              IdentificationPagesVersion,
              ProjectVersion,
              ReplicationTypeVersion,
              DevelopmentTypeVersion,
              CommissioningTypeVersion,
              TimeProgramsVersion);
        // The first nine values pass up through V2; ProfilesVersion is the only field set here.
        this.ProfilesVersion = ProfilesVersion;
    }

    public static String
    ice_staticId()
    {
        // Index 3 is the V3 id, the last entry in the sorted array.
        return __ids[3];
    }

    @Override
    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeString(ProfilesVersion);
        __os.endWriteSlice();
        // On the wire this gives the V3 type id, a slice with ProfilesVersion, then the V2 type
        // id, a slice with TimeProgramsVersion, then the base data.
        super.__write(__os);
    }

    @Override
    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            // Skipped when __rid is false, meaning the caller has already read the V3 type id
            // before choosing this class.
            __is.readTypeId();
        }
        __is.startReadSlice();
        ProfilesVersion = __is.readString();
        __is.endReadSlice();
        // Passes true because V2.__write emitted its own type id ahead of the V2 slice, and
        // V2.__read must consume it.
        super.__read(__is, true);
    }

    @Override
    public void
    __write(Ice.OutputStream __outS)
    {
        // Only the BasicStream overloads serialize this class; the public stream API is refused
        // with a MarshalException.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationVersionsV3 was not generated with stream support";
        throw ex;
    }

    @Override
    public void
    __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationVersionsV3 was not generated with stream support";
        throw ex;
    }

    public String ProfilesVersion;

    public static Ice.ObjectFactory
    ice_factory()
    {
        return _factory;
    }

    /**
     * Binary search in ice_isA needs this ascending order. "::Ice::Object" sorts first, because
     * 'I' comes before 'W', and V2 sorts before V3.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationVersions",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationVersionsV2",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationVersionsV3"
    };

    @Override
    public boolean
    ice_isA(String s)
    {
        // Example: the V2 id sits at index 2, so a V3 instance reports itself as a V2 and as a
        // base HouseConfigurationVersions too.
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
        // Hands out the shared static array, which callers must not modify.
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
        return __ids[3];
    }

    @Override
    public String
    ice_id(Ice.Current __current)
    {
        return __ids[3];
    }

    private static Ice.ObjectFactory _factory = new __F();

    private static class __F implements Ice.ObjectFactory
    {
        @Override
        public Ice.Object
        create(String type)
        {
            // The type check only runs with assertions enabled. All fields stay null until __read
            // fills them.
            assert(type.equals(ice_staticId()));
            return new HouseConfigurationVersionsV3();
        }

        @Override
        public void
        destroy()
        {
        }
    }
}

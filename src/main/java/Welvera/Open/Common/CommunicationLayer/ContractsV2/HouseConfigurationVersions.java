/*
 * Carries eight version strings and moves them over an Ice stream as a single class slice. One
 * string covers the house configuration as a whole, and the others cover groups, devices, cameras,
 * sequences, server settings, house statuses and tariffs. The fields have no names on the wire, so
 * __read must take them in exactly the order __write puts them; swapping two lines in either
 * method would silently assign one version to another field. The static factory makes blank
 * instances that the stream then fills.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.ObjectFactory;
import Ice.ObjectImpl;

public class HouseConfigurationVersions extends ObjectImpl
{
    public HouseConfigurationVersions()
    {
    }

    /**
     * Arguments are positional and in the same order as the wire layout. All eight are Strings, so
     * a call with misordered arguments still compiles.
     */
    public HouseConfigurationVersions(String HouseConfigurationVersion, String GroupsVersion, String DevicesVersion, String CamerasVersion, String SequencesVersion, String ServerSettingsVersion, String HouseStatusesVersion, String TariffsVersion)
    {
        this.HouseConfigurationVersion = HouseConfigurationVersion;
        this.GroupsVersion = GroupsVersion;
        this.DevicesVersion = DevicesVersion;
        this.CamerasVersion = CamerasVersion;
        this.SequencesVersion = SequencesVersion;
        this.ServerSettingsVersion = ServerSettingsVersion;
        this.HouseStatusesVersion = HouseStatusesVersion;
        this.TariffsVersion = TariffsVersion;
    }

    public static ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static ObjectFactory _factory = new __F();

    public static String ice_staticId()
    {
        return __ids[0];
    }

    /**
     * After the optional type id, reads the eight strings in wire order, then lets the base class
     * read the Ice::Object slice.
     */
    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        HouseConfigurationVersion = __is.readString();
        GroupsVersion = __is.readString();
        DevicesVersion = __is.readString();
        CamerasVersion = __is.readString();
        SequencesVersion = __is.readString();
        ServerSettingsVersion = __is.readString();
        HouseStatusesVersion = __is.readString();
        TariffsVersion = __is.readString();
        __is.endReadSlice();
        super.__read(__is, true);
    }

    /**
     * Calls through the public Ice stream interfaces always fail with a MarshalException; only the
     * internal BasicStream form works.
     */
    public void 
    __read(final Ice.InputStream __is, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationVersions was not generated with stream support";
        throw ex;
    }

    /**
     * A new version field must go in the same position here, in __read and in the constructor;
     * otherwise the two methods no longer agree on the layout.
     */
    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeString(HouseConfigurationVersion);
        __os.writeString(GroupsVersion);
        __os.writeString(DevicesVersion);
        __os.writeString(CamerasVersion);
        __os.writeString(SequencesVersion);
        __os.writeString(ServerSettingsVersion);
        __os.writeString(HouseStatusesVersion);
        __os.writeString(TariffsVersion);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __write(final Ice.OutputStream __os)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationVersions was not generated with stream support";
        throw ex;
    }

    public String
    ice_id()
    {
        return __ids[0];
    }
    
    public String
    ice_id(Current __current)
    {
        return __ids[0];
    }

    public String[]
    ice_ids()
    {
        return __ids;
    }

    public String[]
    ice_ids(Current __current)
    {
        return __ids;
    }

    public boolean
    ice_isA(String s)
    {
        // __ids is not sorted, so every id is compared in turn.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean
    ice_isA(String s, Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    /**
     * Returns an empty instance for the stream to populate; the type id is checked only by an
     * assert.
     */
    private static class __F implements ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            assert(type.equals(ice_staticId()));
            return new HouseConfigurationVersions();
        }

        public void
        destroy()
        {
        }
    }

    /**
     * Index 0 is this class's own id, used by ice_id and ice_staticId; index 1 is the Ice root id.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationVersions",
        "::Ice::Object"
    };

    /**
     * Each of these fields stays null after the no-argument constructor until __read or the full
     * constructor assigns it.
     */
    public String HouseConfigurationVersion;

    public String GroupsVersion;

    public String DevicesVersion;

    public String CamerasVersion;

    public String SequencesVersion;

    public String ServerSettingsVersion;

    public String HouseStatusesVersion;

    public String TariffsVersion;
}

/*
 * Defines a class value that adds a TimeZoneInformation string to the ServerInfoDataV3 fields and
 * marshals itself for the Ice runtime over IceInternal.BasicStream. Writing emits this class's own
 * slice and then hands the stream to the base class for the inherited slices. Reading consumes
 * them in the same order, so the two methods must stay mirrored. The nested factory hands the
 * runtime blank instances, which __read then fills. The sorted __ids array backs both the type
 * checks and the type id.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class ServerInfoDataV4 extends ServerInfoDataV3
{
    public ServerInfoDataV4()
    {
    }

    /**
     * Passes the thirteen inherited values to the ServerInfoDataV3 constructor in the same order,
     * then stores the one field this level adds.
     */
    public ServerInfoDataV4(String Username, 
                            String UserDescription, 
                            String Location, 
                            int PluginId, 
                            String PluginDescription, 
                            int ScheduleSpot, 
                            String IpAddress, 
                            String Version, 
                            String InstallInfo, 
                            String TimeZone, 
                            double Latitude, 
                            double Longitude, 
                            int TimeZoneOffset, 
                            String TimeZoneInformation)
    {
        super(Username, 
              UserDescription, 
              Location, 
              PluginId, 
              PluginDescription, 
              ScheduleSpot, 
              IpAddress, 
              Version, 
              InstallInfo, 
              TimeZone, 
              Latitude, 
              Longitude, 
              TimeZoneOffset);
        this.TimeZoneInformation = TimeZoneInformation;
    }

    public String TimeZoneInformation;

    public static Ice.ObjectFactory
    ice_factory()
    {
        return _factory;
    }

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // The assertion is checked only when assertions are enabled. The instance comes back
            // with default fields, which __read fills afterwards.
            assert(type.equals(ice_staticId()));
            return new ServerInfoDataV4();
        }

        public void
        destroy()
        {
        }
    }
    private static Ice.ObjectFactory _factory = new __F();

    /**
     * Must stay sorted for the binarySearch in ice_isA; "::Ice::Object" sorts before "::Welvera...".
     * Index 4 is this type's own id for ice_id and ice_staticId, so inserting an entry shifts it.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoData",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoDataV2",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoDataV3",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoDataV4"
    };

    public boolean ice_isA(String s)
    {
        // binarySearch returns the match's index or a negative insertion point. For example, the
        // ServerInfoDataV3 id gives 3 and so true, while an id not in the array gives a negative
        // value and so false.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        // Ignores the call context and answers from the same array as the overload above.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String ice_id()
    {
        return __ids[4];
    }

    public String ice_id(Ice.Current __current)
    {
        return __ids[4];
    }

    public static String ice_staticId()
    {
        return __ids[4];
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    @Override
    public void __write(Ice.OutputStream __os)
    {
        // Always throws, so this type can be marshaled only through the BasicStream overload
        // below.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoDataV4 was not generated with stream support";
        throw ex;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // Order on the wire: type id, then a slice holding only TimeZoneInformation, then whatever
        // the base writer appends. __read below expects exactly this sequence.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeString(TimeZoneInformation);
        __os.endWriteSlice();
        super.__write(__os);
    }

    @Override
    public void __read(Ice.InputStream __is, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoDataV4 was not generated with stream support";
        throw ex;
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // When false, the caller has already consumed this slice's type id.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        TimeZoneInformation = __is.readString();
        __is.endReadSlice();
        // Passes true so the base reader starts by consuming a type id, the same way this reader
        // does when __rid is true.
        super.__read(__is, true);
    }
}

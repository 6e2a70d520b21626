/*
 * Defines a class value that adds a GasCoefficient double on top of every ServerInfoDataV4 field
 * and marshals itself over IceInternal.BasicStream. Like its base, it writes its own slice first
 * and then lets the base writer add the inherited slices. Its reader consumes the same sequence in
 * the same order. A nested factory gives the runtime empty instances to fill through __read. The
 * sorted __ids array answers the type queries.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class ServerInfoDataV5 extends ServerInfoDataV4
{
    public ServerInfoDataV5()
    {
    }

    /**
     * Forwards the fourteen inherited values, in declaration order, to the ServerInfoDataV4
     * constructor, then keeps the added coefficient.
     */
    public ServerInfoDataV5(String Username, 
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
                            String TimeZoneInformation, 
                            double GasCoefficient)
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
              TimeZoneOffset, 
              TimeZoneInformation);
        this.GasCoefficient = GasCoefficient;
    }

    public double GasCoefficient;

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
            // The assertion fires only with assertions enabled. The new object holds default
            // values until __read fills it.
            assert(type.equals(ice_staticId()));
            return new ServerInfoDataV5();
        }

        public void
        destroy()
        {
        }
    }
    private static Ice.ObjectFactory _factory = new __F();

    /**
     * Must stay sorted for binarySearch in ice_isA. Index 5 is this type's own id, so adding an
     * entry before it means updating ice_id and ice_staticId.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoData",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoDataV2",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoDataV3",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoDataV4",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoDataV5"
    };

    public boolean ice_isA(String s)
    {
        // For example, searching for the ServerInfoDataV4 id returns index 4 and so true. An
        // absent id yields a negative insertion point and so false.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        // The Ice.Current argument is not consulted; the result matches the single-argument
        // overload.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String ice_id()
    {
        return __ids[5];
    }

    public String ice_id(Ice.Current __current)
    {
        return __ids[5];
    }

    public static String ice_staticId()
    {
        return __ids[5];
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
        // Always throws a MarshalException; marshaling works only through the BasicStream overload
        // below.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoDataV5 was not generated with stream support";
        throw ex;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // The stream receives this type id, then a slice containing just GasCoefficient, then the
        // ServerInfoDataV4 slices via super. __read mirrors this order.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeDouble(GasCoefficient);
        __os.endWriteSlice();
        super.__write(__os);
    }

    @Override
    public void __read(Ice.InputStream __is, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoDataV5 was not generated with stream support";
        throw ex;
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // False means the caller has already read the type id in front of this slice.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        GasCoefficient = __is.readDouble();
        __is.endReadSlice();
        // True makes the base reader consume a type id before its own slice, as this reader does
        // when __rid is true.
        super.__read(__is, true);
    }
}

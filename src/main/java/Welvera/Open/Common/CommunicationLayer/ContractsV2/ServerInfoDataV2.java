/*
 * Extends ServerInfoData with a Latitude and Longitude pair and takes part in Ice class marshaling
 * over BasicStream. __write emits this type's slice and then delegates to the base, and __read
 * consumes the slices in that same order, so the two must change together. The static factory
 * gives the runtime an empty instance for __read to fill. ice_isA answers type queries against the
 * sorted __ids table.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectFactory;

import java.util.Arrays;

public class ServerInfoDataV2 extends ServerInfoData
{

    public double Latitude;


    public double Longitude;

    /**
     * create checks the requested id only when assertions are enabled; with them off, any type
     * string yields a new ServerInfoDataV2.
     */
    private static class ObjectFactoryImpl implements ObjectFactory
    {
        public Ice.Object create(String type)
        {
            assert(type.equals(ServerInfoDataV2.ice_staticId()));
            return new ServerInfoDataV2();
        }

        public void destroy()
        {
        }
    }

    private static ObjectFactory _factory = new ObjectFactoryImpl();

    public static ObjectFactory
    ice_factory()
    {
        return _factory;
    }

    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoData",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoDataV2"
    };

    public boolean
    ice_isA(String s)
    {
        return Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean
    ice_isA(String s, Ice.Current current)
    {
        return Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[]
    ice_ids()
    {
        return __ids;
    }

    public String[]
    ice_ids(Ice.Current current)
    {
        return __ids;
    }

    public String
    ice_id()
    {
        return __ids[2];
    }

    public String
    ice_id(Ice.Current current)
    {
        return __ids[2];
    }

    public static String
    ice_staticId()
    {
        return __ids[2];
    }

    public ServerInfoDataV2()
    {
    }

    public ServerInfoDataV2(String Name, String Address, String Manufacturer, int Port, String PlantType, int PlantID, String SnifferVersion, String SnifferName, String ManufacturerID, String Password, double Latitude, double Longitude)
    {
        super(Name, Address, Manufacturer, Port, PlantType, PlantID, SnifferVersion, SnifferName, ManufacturerID, Password);
        this.Latitude = Latitude;
        this.Longitude = Longitude;
    }

    /**
     * Wire order is this type id, then a slice of two doubles, then whatever ServerInfoData
     * writes, so the most derived data comes first.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeDouble(Latitude);
        __os.writeDouble(Longitude);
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
        Latitude = __is.readDouble();
        Longitude = __is.readDouble();
        __is.endReadSlice();
        // Passing true makes the base read the type id that super.__write put before its slice.
        super.__read(__is, true);
    }

    /**
     * Only the BasicStream forms work; both stream-API overloads always throw MarshalException.
     */
    public void __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoDataV2 was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoDataV2 was not generated with stream support";
        throw ex;
    }

}

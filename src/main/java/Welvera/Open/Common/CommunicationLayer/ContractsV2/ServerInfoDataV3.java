/*
 * Adds an int UtcOffset to the ServerInfoDataV2 data and marshals it as one more slice over
 * BasicStream. __write puts the UtcOffset slice first and then calls ServerInfoDataV2's __write,
 * which adds the coordinates and the base fields; __read mirrors that order. The factory supplies
 * blank instances for __read to fill. The id methods report index 3 of __ids.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectFactory;

import java.util.Arrays;

public class ServerInfoDataV3 extends ServerInfoDataV2
{
    
    public int UtcOffset;

    /**
     * The assert runs only with assertions enabled; otherwise create ignores type and always
     * builds a ServerInfoDataV3.
     */
    private static class ObjectFactoryImpl implements ObjectFactory
    {
        public Ice.Object create(String type)
        {
            assert(type.equals(ServerInfoDataV3.ice_staticId()));
            return new ServerInfoDataV3();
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

    /**
     * Must stay sorted for binarySearch in ice_isA. This type's id is at index 3, after the root
     * type and both ancestors.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoData",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoDataV2",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoDataV3"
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
        return __ids[3];
    }

    public String
    ice_id(Ice.Current current)
    {
        return __ids[3];
    }

    public static String
    ice_staticId()
    {
        return __ids[3];
    }

    /**
     * UtcOffset stays 0, and Latitude and Longitude stay 0.0.
     */
    public ServerInfoDataV3()
    {
    }

    /**
     * The first twelve arguments go to the ServerInfoDataV2 constructor, which hands its first ten
     * on to ServerInfoData.
     */
    public ServerInfoDataV3(String Name, String Address, String Manufacturer, int Port, String PlantType, int PlantID, String SnifferVersion, String SnifferName, String ManufacturerID, String Password, double Latitude, double Longitude, int UtcOffset)
    {
        super(Name, Address, Manufacturer, Port, PlantType, PlantID, SnifferVersion, SnifferName, ManufacturerID, Password, Latitude, Longitude);
        this.UtcOffset = UtcOffset;
    }

    /**
     * For one object the stream holds, in order: the V3 type id and an int slice, the V2 type id
     * and two doubles, then the ServerInfoData part.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeInt(UtcOffset);
        __os.endWriteSlice();
        super.__write(__os);
    }

    /**
     * __rid false means the caller already consumed this type id; the ancestors' ids are always
     * read, because super.__read receives true.
     */
    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        UtcOffset = __is.readInt();
        __is.endReadSlice();
        super.__read(__is, true);
    }

    /**
     * Only BasicStream marshaling is supported; both stream-API overloads always throw
     * MarshalException.
     */
    public void __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoDataV3 was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoDataV3 was not generated with stream support";
        throw ex;
    }

}

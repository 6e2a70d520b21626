/*
 * Carries a house configuration payload as a byte array, a compression flag and a version string,
 * and moves it over an Ice stream as one class slice followed by the base Ice::Object slice. The
 * stream holds no field names, so writing and reading must keep the same field order: Data, then
 * Compressed, then Version. A static factory builds empty instances, and __read fills them when
 * this type id appears in a stream.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.ObjectFactory;
import Ice.ObjectImpl;

public class HouseConfigurationResponse extends ObjectImpl
{
    public HouseConfigurationResponse()
    {
    }

    /**
     * Stores the given array reference directly, so the caller and this object share the same
     * array afterwards.
     */
    public HouseConfigurationResponse(byte[] Data, boolean Compressed, String Version)
    {
        this.Data = Data;
        this.Compressed = Compressed;
        this.Version = Version;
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
     * Reads the type id first only when __rid is true, meaning the caller has not already consumed
     * it. The base slice is then read together with its own type id.
     */
    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        Data = ByteArrayHelper.read(__is);
        Compressed = __is.readBool();
        Version = __is.readString();
        __is.endReadSlice();
        super.__read(__is, true);
    }

    /**
     * Only the internal BasicStream form is supported; this overload and the matching
     * Ice.OutputStream __write always throw a MarshalException.
     */
    public void 
    __read(final Ice.InputStream __is, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationResponse was not generated with stream support";
        throw ex;
    }

    /**
     * The type id goes first so a reader can choose the right factory; the slice fields then
     * follow in the order __read expects.
     */
    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        ByteArrayHelper.write(__os, Data);
        __os.writeBool(Compressed);
        __os.writeString(Version);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __write(final Ice.OutputStream __os)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationResponse was not generated with stream support";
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
        // __ids is not in sorted order ("::Ice::Object" sorts first), so a linear search is
        // used and both ids are found.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean
    ice_isA(String s, Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    /**
     * Returns a blank instance for the stream to fill. The type check is only an assert, so with
     * Java assertions disabled any type id yields this class.
     */
    private static class __F implements ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            assert(type.equals(ice_staticId()));
            return new HouseConfigurationResponse();
        }

        public void
        destroy()
        {
        }
    }

    /**
     * Index 0 is this type's own id, returned by ice_id and ice_staticId; index 1 is the root id
     * that every Ice class also reports.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationResponse",
        "::Ice::Object"
    };

    public byte[] Data;

    public boolean Compressed;

    public String Version;
}

/*
 * Holds a set of descriptive server fields as an Ice class value that can be sent between
 * processes. The factory returned by ice_factory creates an empty instance for a type id, and
 * __read then fills it from a BasicStream. __write emits the same fields in the same order. Every
 * type query (ice_isA, ice_ids, ice_id, ice_staticId) answers from the shared __ids table. The
 * OutputStream and InputStream overloads refuse to marshal and throw MarshalException instead.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.InputStream;
import Ice.MarshalException;
import Ice.ObjectFactory;
import Ice.ObjectImpl;
import Ice.OutputStream;

import IceInternal.BasicStream;

public class ServerInfoData extends ObjectImpl {

    public String CurrencySymbol;
    public String DataBaseVersion;
    public String LastStartTime;
    /**
     * MaxMeasures and PlatformIdentifier are the only int fields and are marshaled with
     * writeInt/readInt; every other field is a String.
     */
    public int MaxMeasures;
    public String OSVersion;
    public int PlatformIdentifier;
    public String ServerName;

    public String ServerUrn;

    public String Version;
    public String BaseUrl;

    /**
     * Leaves every String field null and both ints at 0; the factory uses this constructor and
     * relies on __read to overwrite all fields afterwards.
     */
    public ServerInfoData() { }

    public ServerInfoData(
            String CurrencySymbol,
            String DataBaseVersion,
            String LastStartTime,
            int MaxMeasures,
            String OSVersion,
            int PlatformIdentifier,
            String ServerName,
            String ServerUrn,
            String Version,
            String BaseUrl)  {
        this.CurrencySymbol = CurrencySymbol;
        this.DataBaseVersion = DataBaseVersion;
        this.LastStartTime = LastStartTime;
        this.MaxMeasures = MaxMeasures;
        this.OSVersion = OSVersion;
        this.PlatformIdentifier = PlatformIdentifier;
        this.ServerName = ServerName;
        this.ServerUrn = ServerUrn;
        this.Version = Version;
        this.BaseUrl = BaseUrl;

    }

    /**
     * Returns one shared factory instance, so every request for this type id is served by the same
     * __F object.
     */
    public static ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class __F implements ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // The assert only runs with assertions enabled; without them, any type string passed
            // in still yields a new ServerInfoData.
            assert(type.equals(ice_staticId()));
            return new ServerInfoData();
        }

        public void destroy()
        {
        }
    }
    private static ObjectFactory _factory = new __F();

    /**
     * ice_isA scans this array linearly, so it need not be sorted. ice_id returns index 0, so adding
     * or reordering ids must keep this type's own id there.
     */
    public static final String[] __ids =
            {
                    "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoData",
                    "::Ice::Object"
            };

    @Override
    public boolean ice_isA(String s)
    {
        // Exact, case-sensitive match against the two ids: ice_isA("::Ice::Object") is true, while
        // the same id without its leading "::" is false.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    @Override
    public boolean ice_isA(String s, Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    @Override
    public String[] ice_ids()
    {
        return __ids;
    }

    @Override
    public String[] ice_ids(Current __current)
    {
        return __ids;
    }

    @Override
    public String ice_id()
    {
        return __ids[0];
    }

    @Override
    public String ice_id(Current __current)
    {
        return __ids[0];
    }

    public static String ice_staticId()
    {
        return __ids[0];
    }

    @Override
    public void __write(OutputStream __outS)
    {
        // Always throws, so this type cannot go through the OutputStream API; only the BasicStream
        // overload below marshals the fields.
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoData was not generated with stream support";
        throw ex;
    }

    @Override
    public void __read(InputStream __inS, boolean __rid)
    {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoData was not generated with stream support";
        throw ex;
    }

    @Override
    public void __write(BasicStream __os)
    {
        // Writes this type's slice first (its id, then the ten fields in declaration order) and
        // only then lets ObjectImpl add the base slice. __read consumes the fields in exactly this
        // order, so adding, removing or reordering one here without the same change there, and on
        // the peer, shifts every following value.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeString(CurrencySymbol);
        __os.writeString(DataBaseVersion);
        __os.writeString(LastStartTime);
        __os.writeInt(MaxMeasures);
        __os.writeString(OSVersion);
        __os.writeInt(PlatformIdentifier);
        __os.writeString(ServerName);
        __os.writeString(ServerUrn);
        __os.writeString(Version);
        __os.writeString(BaseUrl);
        __os.endWriteSlice();
        super.__write(__os);
    }

    @Override
    public void __read(BasicStream __is, boolean __rid)
    {
        // __rid says whether this slice's type id is still unread; the base slice is always read
        // with true.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // Each read assigns straight into a public field, so an exception partway through leaves
        // the earlier fields updated and the later ones at their old values.
        CurrencySymbol = __is.readString();
        DataBaseVersion = __is.readString();
        LastStartTime = __is.readString();
        MaxMeasures = __is.readInt();
        OSVersion = __is.readString();
        PlatformIdentifier = __is.readInt();
        ServerName = __is.readString();
        ServerUrn = __is.readString();
        Version = __is.readString();
        BaseUrl = __is.readString();
        __is.endReadSlice();
        super.__read(__is, true);
    }
}

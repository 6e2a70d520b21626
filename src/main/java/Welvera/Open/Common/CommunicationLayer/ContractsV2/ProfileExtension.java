/*
 * Defines an Ice object value that adds a profile id, a configuration string, a type code and a
 * version to the integer Id it inherits from ProfileItem. Ice obtains the factory through
 * ice_factory, which builds empty instances that __read then fills from a BasicStream. __write
 * emits the same fields in the same order. Each level writes its own type id and slice and then
 * defers to its superclass, so this slice comes before ProfileItem's on the wire. Type queries
 * such as ice_isA and ice_id answer from the shared __ids array.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class ProfileExtension extends Welvera.Open.Common.CommunicationLayer.ContractsV2.ProfileItem
{
    public ProfileExtension()
    {
    }

    public ProfileExtension(int Id, int ProfileId, String Configuration, int Type, long Version)
    {
        // Id goes to ProfileItem's constructor; the other four values are stored as given, with no
        // checks.
        super(Id);
        this.ProfileId = ProfileId;
        this.Configuration = Configuration;
        this.Type = Type;
        this.Version = Version;
    }

    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static final class __F implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // The assert runs only when assertions are enabled; otherwise any type string yields
            // an empty ProfileExtension whose fields keep Java defaults (0, null, 0, 0L) until
            // __read fills them.
            assert(type.equals(ice_staticId()));
            return new ProfileExtension();
        }

        public void
        destroy()
        {
        }
    }
    private static Ice.ObjectFactory _factory = new __F();

    public void
    __read(Ice.InputStream __is, boolean __rid)
    {
         // The Ice.InputStream and Ice.OutputStream overloads always throw MarshalException with
         // this reason; only the BasicStream overloads marshal the fields.
         Ice.MarshalException ex = new Ice.MarshalException();
         ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ProfileExtension was not generated with stream support";
         throw ex;
    }

    public void
    __write(Ice.OutputStream __os)
    {
         Ice.MarshalException ex = new Ice.MarshalException();
         ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ProfileExtension was not generated with stream support";
         throw ex;
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // __rid says whether the type id still has to be consumed. super.__read gets true because
        // ProfileItem.__write always writes its own id before its slice.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // The order here must match __write exactly: int, string, int, long. Changing one side
        // alone shifts every later field.
        ProfileId = __is.readInt();
        Configuration = __is.readString();
        Type = __is.readInt();
        Version = __is.readLong();
        __is.endReadSlice();
        super.__read(__is, true);
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // The type id is written before the slice, and the superclass call afterwards appends
        // ProfileItem's slice, so readers see the most derived slice first.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeInt(ProfileId);
        __os.writeString(Configuration);
        __os.writeInt(Type);
        __os.writeLong(Version);
        __os.endWriteSlice();
        super.__write(__os);
    }

    /**
     * ice_isA searches this array in full, so its order is free. ice_id returns element 0, so
     * this type's own id must stay first.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ProfileExtension",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ProfileItem",
        "::Ice::Object"
    };

    public boolean ice_isA(String s)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    public String ice_id()
    {
        return __ids[0];
    }

    public String ice_id(Ice.Current __current)
    {
        return __ids[0];
    }

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public int ProfileId;

    public String Configuration;

    public int Type;

    public long Version;
}

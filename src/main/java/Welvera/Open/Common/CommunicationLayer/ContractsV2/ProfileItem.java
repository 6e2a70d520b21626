/*
 * Base object value that carries a single integer Id. ProfileExtension extends it and
 * ProfileItemOperation refers to it. Its factory creates empty instances that __read fills from a
 * BasicStream. __write emits its own type id and an Id slice, then Ice.ObjectImpl's data.
 * Subclasses call these methods after handling their own slice, so this slice always follows
 * theirs on the wire.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class ProfileItem extends Ice.ObjectImpl
{
    public ProfileItem()
    {
    }

    public ProfileItem(int Id)
    {
        this.Id = Id;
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
            // With assertions off, any type id yields a plain ProfileItem with Id 0.
            assert(type.equals(ice_staticId()));
            return new ProfileItem();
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
         // Both public-stream overloads always throw; only BasicStream marshaling is carried out
         // for this type.
         Ice.MarshalException ex = new Ice.MarshalException();
         ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ProfileItem was not generated with stream support";
         throw ex;
    }

    public void
    __write(Ice.OutputStream __os)
    {
         Ice.MarshalException ex = new Ice.MarshalException();
         ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ProfileItem was not generated with stream support";
         throw ex;
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // Subclass readers pass true because __write always writes this id; ObjectImpl's data
        // follows this slice.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        Id = __is.readInt();
        __is.endReadSlice();
        super.__read(__is, true);
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // ice_staticId is static, so a subclass that calls super.__write still writes
        // ProfileItem's id here, not its own.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeInt(Id);
        __os.endWriteSlice();
        super.__write(__os);
    }

    /**
     * Searched in full by ice_isA. Element 0 is returned as this type's id.
     */
    public static final String[] __ids =
    {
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

    public int Id;
}

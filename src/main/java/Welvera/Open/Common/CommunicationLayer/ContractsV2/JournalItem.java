/*
 * Describes one journal entry as a value object that Ice sends by value, made of integer codes,
 * strings and an info text. __write and __read encode the nine fields in a single slice, in a
 * fixed order both must share, and then hand over to the base Ice.Object slice. Type queries are
 * answered from __ids. The public stream overloads refuse to run, and the nested factory creates a
 * blank instance for __read to fill.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
* Describe one journal item
* 
**/
public class JournalItem extends Ice.ObjectImpl
{
    public void
    __write(IceInternal.BasicStream __os)
    {
        // The type id is written ahead of the slice so the receiver can pick the factory before it
        // reads any field.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        // Field order here is the wire order: Id, Type, Date, Category, Severity, Source,
        // CameraArchiveId, InfoTextId, InfoTextValue. Any reordering, addition or removal must be
        // made identically in __read, or every later field is misread.
        __os.writeInt(Id);
        __os.writeInt(Type);
        // Date travels as a plain string, so its format is whatever the sender puts in it.
        __os.writeString(Date);
        __os.writeInt(Category);
        __os.writeInt(Severity);
        __os.writeString(Source);
        __os.writeString(CameraArchiveId);
        __os.writeInt(InfoTextId);
        __os.writeString(InfoTextValue);
        __os.endWriteSlice();
        // The base slice comes after this class's slice, in the order __read expects.
        super.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // When __rid is false the caller has already taken the type id off the stream.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // The reads mirror the writes one for one; reading an int where a string was written would
        // shift the rest of the slice.
        Id = __is.readInt();
        Type = __is.readInt();
        Date = __is.readString();
        Category = __is.readInt();
        Severity = __is.readInt();
        Source = __is.readString();
        CameraArchiveId = __is.readString();
        InfoTextId = __is.readInt();
        InfoTextValue = __is.readString();
        __is.endReadSlice();
        // True, because the base slice starts with its own type id.
        super.__read(__is, true);
    }

    public JournalItem()
    {
    }

    /**
     * Sets each field from its argument; the no-argument constructor instead leaves the ints at 0
     * and the strings null until __read fills them.
     */
    public JournalItem(int Id, int Type, String Date, int Category, int Severity, String Source, String CameraArchiveId, int InfoTextId, String InfoTextValue)
    {
        this.Id = Id;
        this.Type = Type;
        this.Date = Date;
        this.Category = Category;
        this.Severity = Severity;
        this.Source = Source;
        this.CameraArchiveId = CameraArchiveId;
        this.InfoTextId = InfoTextId;
        this.InfoTextValue = InfoTextValue;
    }

    public boolean
    ice_isA(String s)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public String[]
    ice_ids()
    {
        return __ids;
    }

    public String[]
    ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    public String
    ice_id()
    {
        return __ids[0];
    }

    public String
    ice_id(Ice.Current __current)
    {
        return __ids[0];
    }

    public static String
    ice_staticId()
    {
        return __ids[0];
    }

    public void
    __write(Ice.OutputStream __outS)
    {
        // Only BasicStream marshaling is provided; this public stream overload always throws
        // MarshalException.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::JournalItem was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::JournalItem was not generated with stream support";
        throw ex;
    }

    public int Id;

    public int Type;

    public String Date;

    public int Category;

    public int Severity;

    public String Source;

    public String CameraArchiveId;

    public int InfoTextId;

    public String InfoTextValue;

    /**
     * Searched by ice_isA. The first entry is also this type's id.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::JournalItem",
        "::Ice::Object"
    };

    public static Ice.ObjectFactory
    ice_factory()
    {
        // Returns the single shared factory the runtime can use to create incoming JournalItem
        // objects.
        return _factory;
    }

    private static final class __F implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // The assert is checked only when assertions are enabled; otherwise any type id still
            // yields a JournalItem.
            assert(type.equals(ice_staticId()));
            return new JournalItem();
        }

        public void
        destroy()
        {
        }
    }
    /**
     * Built once at class load and shared by every call to ice_factory.
     */
    private static Ice.ObjectFactory _factory = new __F();
}

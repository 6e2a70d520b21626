/*
 * Extends AResourceMetadata, which takes the schema string, with a friendly name, as an Ice class
 * sent by value. Writing emits this class's slice holding FriendlyName, and super.__write then
 * appends the base slice. Reading takes FriendlyName from the first slice and lets the base read
 * the rest, including its type id. The factory creates empty instances for __read to fill. Only
 * the BasicStream overloads can marshal this type; the other stream overloads always throw
 * MarshalException.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class CustomResourceMetadata extends AResourceMetadata
{
    public CustomResourceMetadata()
    {
    }

    public CustomResourceMetadata(String Schema, String FriendlyName)
    {
        // The base constructor stores Schema; only FriendlyName is kept in this class.
        super(Schema);
        this.FriendlyName = FriendlyName;
    }

    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // This is checked only when assertions are enabled; any other id would still yield a
            // CustomResourceMetadata.
            assert(type.equals(ice_staticId()));
            return new CustomResourceMetadata();
        }

        public void destroy()
        {
        }
    }
    private static Ice.ObjectFactory _factory = new __F();

    /**
     * Sorted for binarySearch: "::Ice::Object" sorts first and "AResourceMetadata" sorts before
     * "CustomResourceMetadata", so this type's own id is at index 2.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::AResourceMetadata",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::CustomResourceMetadata"
    };

    public static String ice_staticId()
    {
        return __ids[2];
    }

    public void __write(Ice.OutputStream __os)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::CustomResourceMetadata was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __is, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::CustomResourceMetadata was not generated with stream support";
        throw ex;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeString(FriendlyName);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // When false, the caller has already consumed the type id.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        FriendlyName = __is.readString();
        __is.endReadSlice();
        // Passing true makes the base read its own type id marker before its slice.
        super.__read(__is, true);
    }

    public String ice_id()
    {
        return __ids[2];
    }

    public String ice_id(Ice.Current current)
    {
        return __ids[2];
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Ice.Current current)
    {
        return __ids;
    }

    public boolean ice_isA(String s)
    {
        // Matches this type, AResourceMetadata and ::Ice::Object, and nothing else.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Ice.Current current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String FriendlyName;
}

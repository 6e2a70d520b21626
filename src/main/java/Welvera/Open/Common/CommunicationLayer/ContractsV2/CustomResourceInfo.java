/*
 * Extends AResourceInfo with a resource type code, a friendly name and a Guid string, as an Ice
 * class sent by value. On write, this class's slice (ResourceType, FriendlyName, Guid) goes first,
 * and super.__write then appends the AResourceInfo slice. __read consumes them in that order and
 * hands the rest to the base, whose type id is still to be read. The factory supplies empty
 * instances for __read to fill. Only the BasicStream overloads marshal; the Ice.OutputStream and
 * Ice.InputStream overloads always throw MarshalException.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class CustomResourceInfo extends AResourceInfo
{
    public CustomResourceInfo()
    {
    }

    public CustomResourceInfo(String Name, String Id, int ResourceKind, String Address, String SessionId, int ResourceType, String FriendlyName, String Guid)
    {
        // The first five arguments belong to AResourceInfo and go to its constructor; only the
        // last three are stored here.
        super(Name, Id, ResourceKind, Address, SessionId);
        this.ResourceType = ResourceType;
        this.FriendlyName = FriendlyName;
        this.Guid = Guid;
    }

    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // This is asserted only when assertions are enabled; otherwise any id yields a
            // CustomResourceInfo.
            assert(type.equals(ice_staticId()));
            return new CustomResourceInfo();
        }

        public void destroy()
        {
        }
    }
    private static Ice.ObjectFactory _factory = new __F();

    /**
     * Sorted for binarySearch: "::Ice::Object" and "AResourceInfo" sort before "CustomResourceInfo",
     * so this class's own id is index 2. Adding an id can shift that index.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::AResourceInfo",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::CustomResourceInfo"
    };

    public static String ice_staticId()
    {
        return __ids[2];
    }

    public void __write(Ice.OutputStream __os)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::CustomResourceInfo was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __is, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::CustomResourceInfo was not generated with stream support";
        throw ex;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        // ResourceType is written as a plain int, and this code does not check which values are
        // meaningful.
        __os.writeInt(ResourceType);
        __os.writeString(FriendlyName);
        __os.writeString(Guid);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // False means the caller has already read the type id.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        ResourceType = __is.readInt();
        FriendlyName = __is.readString();
        Guid = __is.readString();
        __is.endReadSlice();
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
        // Because __ids includes the AResourceInfo id, an instance also answers true for that base
        // type.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Ice.Current current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public int ResourceType;

    public String FriendlyName;

    public String Guid;
}

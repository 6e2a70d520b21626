/*
 * Data class that extends AResourceInfo with two string fields, CameraURN and NotificationId,
 * which Ice can create and marshal. The nested factory makes blank instances, and __read then
 * fills them from a BasicStream. Both __write and __read handle this type's slice first and then
 * defer to AResourceInfo for the base slice, so the two must keep the same order. The
 * Ice.OutputStream and Ice.InputStream overloads always throw a MarshalException.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class CameraArchiveInfo extends AResourceInfo
{
    public CameraArchiveInfo()
    {
    }

    /**
     * Hands the five inherited fields to AResourceInfo and sets the two own fields; the no-arg
     * constructor leaves both own fields null.
     */
    public CameraArchiveInfo(String Id, String ResourceName, int UrnDesignator, String Description, String State, String CameraURN, String NotificationId)
    {
        super(Id, ResourceName, UrnDesignator, Description, State);
        this.CameraURN = CameraURN;
        this.NotificationId = NotificationId;
    }

    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }
    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // This is checked only when assertions are enabled.
            assert(type.equals(ice_staticId()));
            return new CameraArchiveInfo();
        }

        public void destroy()
        {
        }
    }
    private static Ice.ObjectFactory _factory = new __F();

    /**
     * Must stay sorted ascending because ice_isA uses binarySearch; index 2 is this type's own id,
     * returned by ice_id and ice_staticId.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::AResourceInfo",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::CameraArchiveInfo"
    };

    public boolean ice_isA(String s)
    {
        // Returns true for any of the three ids, such as ::Ice::Object, and false for any other
        // string.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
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
        return __ids[2];
    }

    public String ice_id(Ice.Current __current)
    {
        return __ids[2];
    }

    public static String ice_staticId()
    {
        return __ids[2];
    }

    public void __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::CameraArchiveInfo was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::CameraArchiveInfo was not generated with stream support";
        throw ex;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // The type id and this slice come before the base slice, matching the read order below.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeString(CameraURN);
        __os.writeString(NotificationId);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            // __rid true means the type id has not been consumed yet.
            __is.readTypeId();
        }
        __is.startReadSlice();
        CameraURN = __is.readString();
        NotificationId = __is.readString();
        __is.endReadSlice();
        // Passes true so the base read also starts by consuming a type id.
        super.__read(__is, true);
    }

    public String CameraURN;
    public String NotificationId;
}

/*
 * Carries four fields, PhysicalAddr, PortName, Status and Version, over the Ice protocol as a
 * class instance. Writing emits the type id, then one slice with the three strings and the int in
 * declared order, then the base Ice::Object data; reading consumes the same sequence. The static
 * factory gives the Ice runtime an empty instance to fill in when it meets this type id.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectImpl;

public class ControllerStatusData extends ObjectImpl
{
    public
    ControllerStatusData()
    {
    }

    public
    ControllerStatusData(
        String __ice_PhysicalAddr,
        String __ice_PortName,
        int __ice_Status,
        String __ice_Version)
    {
        PhysicalAddr = __ice_PhysicalAddr;
        PortName = __ice_PortName;
        Status = __ice_Status;
        Version = __ice_Version;
    }

    /**
     * The most-derived type id comes first; ice_staticId and ice_id read index 0.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ControllerStatusData",
        "::Ice::Object"
    };

    public static String
    ice_staticId()
    {
        return __ids[0];
    }

    public boolean
    ice_isA(String s)
    {
        // Checks both ids with string equality, so the answer is true only for this type and for
        // ::Ice::Object.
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

    public static Ice.ObjectFactory
    ice_factory()
    {
        return _F;
    }

    public void
    __write(Ice.OutputStream __obj)
    {
        // Only the BasicStream overloads marshal data; these Ice.OutputStream and Ice.InputStream
        // overloads always throw MarshalException.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ControllerStatusData was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __obj, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ControllerStatusData was not generated with stream support";
        throw ex;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        // The write and read order must match field for field, because the slice carries the
        // values without names or tags.
        __os.writeString(PhysicalAddr);
        __os.writeString(PortName);
        __os.writeInt(Status);
        __os.writeString(Version);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // The type id is read here only when __rid is true; a caller that has already consumed it
        // passes false.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        PhysicalAddr = __is.readString();
        PortName = __is.readString();
        Status = __is.readInt();
        Version = __is.readString();
        __is.endReadSlice();
        super.__read(__is, true);
    }

    public String PhysicalAddr;

    public String PortName;

    /**
     * Status is a plain int; nothing in this class gives its values a meaning or a range.
     */
    public int Status;

    public String Version;

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // Checked only with assertions enabled; otherwise any type string returns a new
            // ControllerStatusData.
            assert type.equals(ice_staticId());
            return new ControllerStatusData();
        }

        public void
        destroy()
        {
        }
    }
    private static Ice.ObjectFactory _F = new __F();

}

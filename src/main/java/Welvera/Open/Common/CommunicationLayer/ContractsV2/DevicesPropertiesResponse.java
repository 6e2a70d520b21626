/*
 * Holds one array of device properties as an Ice class value and marshals it to and from a
 * BasicStream. Unmarshalling starts with the static factory, which builds an empty instance that
 * __read then fills. Marshalling goes through __write. In both directions this type's slice is
 * handled first and the base class's slice second, so the two methods must keep the same order.
 * The public InputStream and OutputStream overloads always throw a MarshalException.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.InputStream;
import Ice.MarshalException;
import Ice.ObjectFactory;
import Ice.ObjectImpl;
import Ice.OutputStream;

import IceInternal.BasicStream;

import java.util.Arrays;

public class DevicesPropertiesResponse extends ObjectImpl
{
    /**
     * Passed as-is to DevicePropertiesListHelper on both write and read, so any handling of a null
     * array belongs to that helper.
     */
    public DeviceProperties[] Properties;

    public DevicesPropertiesResponse()
    {
    }

    public DevicesPropertiesResponse(DeviceProperties[] Properties)
    {
        this.Properties = Properties;
    }

    public static ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class __F implements ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // The assert only runs when assertions are enabled; otherwise any type string yields a
            // new empty instance.
            assert(type.equals(ice_staticId()));
            return new DevicesPropertiesResponse();
        }

        public void destroy()
        {
        }
    }
    private static ObjectFactory _factory = new __F();

    /**
     * ice_isA scans these ids in full, so their order does not affect it. ice_id reads
     * index 0, so this type's own id must stay first.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::DevicesPropertiesResponse",
        "::Ice::Object"
    };

    public boolean ice_isA(String s)
    {
        return Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Current __current)
    {
        return Arrays.asList(__ids).contains(s);
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Current __current)
    {
        return __ids;
    }

    public String ice_id()
    {
        return __ids[0];
    }

    public String ice_id(Current __current)
    {
        return __ids[0];
    }

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public void __write(BasicStream __os)
    {
        // Writes the type id, then the slice holding the list, then the base slice; __read
        // consumes them in exactly this order.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        DevicePropertiesListHelper.write(__os, Properties);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void __read(BasicStream __is, boolean __rid)
    {
        // A false __rid means the caller has already taken the type id off the stream, and reading
        // it again would misalign what follows.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        Properties = DevicePropertiesListHelper.read(__is);
        __is.endReadSlice();
        // Passes true because the base slice's type id has not been read yet.
        super.__read(__is, true);
    }

    public void __write(OutputStream __outS)
    {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::DevicesPropertiesResponse was not generated with stream support";
        throw ex;
    }

    public void __read(InputStream __inS, boolean __rid)
    {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::DevicesPropertiesResponse was not generated with stream support";
        throw ex;
    }
}

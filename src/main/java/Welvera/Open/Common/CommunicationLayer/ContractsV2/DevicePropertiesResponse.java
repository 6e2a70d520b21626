/*
 * Holds one DeviceProperties reference as an Ice class value. Marshaling through a BasicStream
 * writes a slice with this type's id and the Properties reference, followed by the base
 * Ice::Object slice. Reading follows the same order and sets Properties through a Patcher once the
 * referenced instance is decoded. The static factory creates empty instances for the unmarshaler
 * to fill. The Ice.OutputStream and InputStream overloads always throw MarshalException.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.InputStream;
import Ice.MarshalException;
import Ice.ObjectFactory;
import Ice.ObjectImpl;
import Ice.OutputStream;

import IceInternal.BasicStream;
import IceInternal.Ex;

import java.util.Arrays;

public class DevicePropertiesResponse extends ObjectImpl
{
    public
    DevicePropertiesResponse()
    {
    }

    public
    DevicePropertiesResponse(DeviceProperties __Properties)
    {
        Properties = __Properties;
    }

    public static ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class __F implements ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // The assert runs only with assertions enabled; without them, any type id yields a
            // DevicePropertiesResponse.
            assert(type.equals(ice_staticId()));
            return new DevicePropertiesResponse();
        }

        public void destroy()
        {
        }
    }
    private static ObjectFactory _factory = new __F();

    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::DevicePropertiesResponse",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    /**
     * Returns the static array itself, not a copy; entry 0 is what ice_id and ice_staticId report.
     */
    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Current __current)
    {
        return __ids;
    }

    /**
     * __ids is not sorted ("::Ice::Object" sorts before "::Welvera..."), so it is searched linearly.
     */
    public boolean ice_isA(String s)
    {
        return Arrays.asList(__ids).contains(s);
    }

    /**
     * __current is ignored, so the answer matches the one-argument form.
     */
    public boolean ice_isA(String s, Current __current)
    {
        return Arrays.asList(__ids).contains(s);
    }

    public String ice_id()
    {
        return __ids[0];
    }

    public String ice_id(Current __current)
    {
        return __ids[0];
    }

    public void
    __write(OutputStream __os)
    {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::DevicePropertiesResponse was not generated with stream support";
        throw ex;
    }

    public void
    __read(InputStream __is, boolean __rid)
    {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::DevicePropertiesResponse was not generated with stream support";
        throw ex;
    }

    public void
    __write(BasicStream __os)
    {
        // The order must mirror __read: type id, then the slice with Properties, then the base
        // slice through super.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeObject(Properties);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __read(BasicStream __is, boolean __rid)
    {
        // When __rid is false, the caller has already consumed the type id, and reading it again
        // would misalign the stream.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // The reference may resolve later, so the Patcher assigns Properties instead of a return
        // value.
        __is.readObject(new Patcher());
        __is.endReadSlice();
        super.__read(__is, true);
    }

    private class Patcher implements IceInternal.Patcher
    {
        public void patch(Ice.Object v)
        {
            try
            {
                Properties = (DeviceProperties)v;
            }
            catch(ClassCastException ex)
            {
                // An instance of another class makes throwUOE throw, naming the expected type and
                // the id the instance reports.
                Ex.throwUOE(type(), v.ice_id());
            }
        }

        public String type()
        {
            return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::DeviceProperties";
        }
    }

    public DeviceProperties Properties;
}

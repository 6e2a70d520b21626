/*
 * Pairs a DevicesPropertiesResponse with a ResultContainer as one Ice class value and marshals
 * both as object references on a BasicStream. Writing emits the type id and a slice holding the
 * two references, then the base slice. Reading reverses this but only registers one Patcher per
 * field, so each field is filled when its referenced instance is delivered to that patcher. The
 * index given to each Patcher must match the order of the writeObject calls. The InputStream and
 * OutputStream overloads always throw.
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

public class DevicesPropertiesResult extends ObjectImpl
{
    /**
     * Marshalled as an object reference, not inline; on read, Patcher index 0 sets it.
     */
    public DevicesPropertiesResponse DevicePropertiesResponse;

    /**
     * On read, Patcher index 1 sets it.
     */
    public ResultContainer RequestResult;

    public DevicesPropertiesResult()
    {
    }

    public DevicesPropertiesResult(DevicesPropertiesResponse DevicePropertiesResponse, ResultContainer RequestResult)
    {
        this.DevicePropertiesResponse = DevicePropertiesResponse;
        this.RequestResult = RequestResult;
    }

    public static ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class __F implements ObjectFactory
    {
        public Ice.Object create(String type)
        {
            assert(type.equals(ice_staticId()));
            return new DevicesPropertiesResult();
        }

        public void destroy()
        {
        }
    }
    private static ObjectFactory _factory = new __F();

    /**
     * Must keep this type's id at index 0 for ice_id.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::DevicesPropertiesResult",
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
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        // The order of these references fixes the Patcher indexes in __read: the response first at
        // 0, the result second at 1.
        __os.writeObject(DevicePropertiesResponse);
        __os.writeObject(RequestResult);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void __read(BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // Fields are not assigned here. Each Patcher sets its field when the instance arrives, so
        // the fields can still be null right after this call.
        __is.readObject(new Patcher(0));
        __is.readObject(new Patcher(1));
        __is.endReadSlice();
        super.__read(__is, true);
    }

    public void __write(OutputStream __outS)
    {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::DevicesPropertiesResult was not generated with stream support";
        throw ex;
    }

    public void __read(InputStream __inS, boolean __rid)
    {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::DevicesPropertiesResult was not generated with stream support";
        throw ex;
    }

    /**
     * An inner, non-static class, so patch writes straight into the enclosing object's fields;
     * __member selects which one.
     */
    private class Patcher implements IceInternal.Patcher
    {
        public void patch(Ice.Object v)
        {
            try
            {
                // An index other than 0 or 1 matches no case, so nothing is set and type() stays
                // null.
                switch(__member)
                {
                    case 0:
                    {
                        // The expected id is stored before the cast so that a failed cast can
                        // report it through type().
                        __typeId = "::Welvera::Open::Common::CommunicationLayer::ContractsV2::DevicesPropertiesResponse";
                        DevicePropertiesResponse = (DevicesPropertiesResponse)v;
                        break;
                    }
                    case 1:
                    {
                        __typeId = "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResultContainer";
                        RequestResult = (ResultContainer)v;
                        break;
                    }
                }
            }
            catch(ClassCastException ex)
            {
                // Example: Patcher(1) handed a DevicesPropertiesResponse fails the ResultContainer
                // cast and reports the ResultContainer id against the received id. A null v never
                // reaches this line, since casting null succeeds.
                Ex.throwUOE(type(), v.ice_id());
            }
        }

        public String type()
        {
            return __typeId;
        }

        Patcher(int member)
        {
            __member = member;
        }

        private int __member;
        private String __typeId;
    }

}

/*
 * Holds the outcome of a device-properties request: a DevicePropertiesResponse and a
 * ResultContainer, both as Ice class references. On a BasicStream, writing emits this type's id
 * and a slice with the two references in a fixed order, then the base slice. Reading consumes the
 * same sequence and uses one Patcher per member, selected by index, to store each instance once it
 * is decoded. The factory yields empty instances for unmarshaling. The Ice.OutputStream and
 * InputStream overloads always throw MarshalException.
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

public class DevicePropertiesResult extends ObjectImpl
{
    public
    DevicePropertiesResult()
    {
    }

    public
    DevicePropertiesResult(DevicePropertiesResponse __DeviceProperties, ResultContainer __RequestResult)
    {
        DeviceProperties = __DeviceProperties;
        RequestResult = __RequestResult;
    }

    public static ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class __F implements ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // With assertions disabled, create returns a DevicePropertiesResult for any type id it
            // is given.
            assert(type.equals(ice_staticId()));
            return new DevicePropertiesResult();
        }

        public void destroy()
        {
        }
    }
    private static ObjectFactory _factory = new __F();

    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::DevicePropertiesResult",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Current __current)
    {
        return __ids;
    }

    /**
     * The lookup scans __ids in full, so their order does not matter. "::Welvera..." stays first
     * because ice_staticId and ice_id read __ids[0].
     */
    public boolean ice_isA(String s)
    {
        return Arrays.asList(__ids).contains(s);
    }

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
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::DevicePropertiesResult was not generated with stream support";
        throw ex;
    }

    public void
    __read(InputStream __is, boolean __rid)
    {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::DevicePropertiesResult was not generated with stream support";
        throw ex;
    }

    public void
    __write(BasicStream __os)
    {
        // DeviceProperties must be written before RequestResult, because __read assigns patcher 0
        // to the first reference and patcher 1 to the second.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeObject(DeviceProperties);
        __os.writeObject(RequestResult);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __read(BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            // Skipped when __rid is false, because the caller has already read the type id.
            __is.readTypeId();
        }
        __is.startReadSlice();
        // The index selects which field the patcher sets; swapping these two calls would cast each
        // instance to the wrong class.
        __is.readObject(new Patcher(0));
        __is.readObject(new Patcher(1));
        __is.endReadSlice();
        // Passing true lets the base class read the type id that super.__write emitted for its
        // slice.
        super.__read(__is, true);
    }

    private class Patcher implements IceInternal.Patcher
    {
        Patcher(int member)
        {
            __member = member;
        }

        public void patch(Ice.Object v)
        {
            try
            {
                // Indices other than 0 and 1 match no case, so such a patcher would set nothing.
                switch(__member)
                {
                case 0:
                    // __typeId is set before the cast so that type() names the expected class if
                    // the cast fails.
                    __typeId = "::Welvera::Open::Common::CommunicationLayer::ContractsV2::DevicePropertiesResponse";
                    DeviceProperties = (DevicePropertiesResponse)v;
                    break;
                case 1:
                    __typeId = "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResultContainer";
                    RequestResult = (ResultContainer)v;
                    break;
                }
            }
            catch(ClassCastException ex)
            {
                // A wrong class ends here, with the expected id from __typeId and the id the
                // instance reports.
                Ex.throwUOE(type(), v.ice_id());
            }
        }

        public String type()
        {
            return __typeId;
        }

        /**
         * Fixed when the patcher is built; 0 targets DeviceProperties and 1 targets RequestResult.
         */
        private int __member;
        private String __typeId;
    }

    /**
     * Null until set by the constructor, by the caller, or by patcher 0 during __read.
     */
    public DevicePropertiesResponse DeviceProperties;

    /**
     * Null until set by the constructor, by the caller, or by patcher 1 during __read.
     */
    public ResultContainer RequestResult;
}

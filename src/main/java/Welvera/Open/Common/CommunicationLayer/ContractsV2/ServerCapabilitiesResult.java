/*
 * Pairs a ServerCapabilities object with a ResultContainer object as one Ice class value. Both
 * fields are class references: __write hands each to writeObject, and __read registers one Patcher
 * per field with readObject, so a field is assigned whenever the stream delivers its instance, not
 * necessarily before __read returns. Patcher index 0 targets Capabilities and index 1 targets
 * ResultRequest, matching the write order. The InputStream and OutputStream overloads always throw
 * MarshalException.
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

public class ServerCapabilitiesResult extends ObjectImpl
{
    public ServerCapabilitiesResult()
    {
    }

    public ServerCapabilitiesResult(ServerCapabilities Capabilities, ResultContainer ResultRequest)
    {
        this.Capabilities = Capabilities;
        this.ResultRequest = ResultRequest;
    }

    public static ObjectFactory
    ice_factory()
    {
        return _factory;
    }

    public static String
    ice_staticId()
    {
        // Index 1 because __ids is sorted for the binarySearch in ice_isA.
        return __ids[1];
    }

    public void
    __read(InputStream __is, boolean __rid)
    {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerCapabilitiesResult was not generated with stream support";
        throw ex;
    }

    public void
    __read(BasicStream __os, boolean __rid)
    {
        if(__rid)
        {
            __os.readTypeId();
        }
        __os.startReadSlice();
        // The indices must follow the order of the writeObject calls in __write, because swapping
        // them would send each instance to the other field and fail its cast.
        __os.readObject(new Patcher(0));
        __os.readObject(new Patcher(1));
        __os.endReadSlice();
        super.__read(__os, true);
    }

    public void
    __write(OutputStream __os)
    {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerCapabilitiesResult was not generated with stream support";
        throw ex;
    }

    public void
    __write(BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeObject(Capabilities);
        __os.writeObject(ResultRequest);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public String
    ice_id()
    {
        return __ids[1];
    }

    public String
    ice_id(Current __current)
    {
        return __ids[1];
    }

    /**
     * binarySearch in ice_isA needs this order, and "::Ice::Object" comes first since 'I' precedes
     * 'W'.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerCapabilitiesResult"
    };

    public String[]
    ice_ids()
    {
        return __ids;
    }

    public String[]
    ice_ids(Current __current)
    {
        return __ids;
    }

    public boolean
    ice_isA(String s)
    {
        return Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean
    ice_isA(String s, Current __current)
    {
        return Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * Non-static so that patch can assign the enclosing object's fields.
     */
    private class Patcher implements IceInternal.Patcher
    {
        Patcher(int member)
        {
            __member = member;
        }

        public void
        patch(Ice.Object v)
        {
            try
            {
                // __typeId is set before the cast so that type() names the expected type if the
                // cast fails, and an index other than 0 or 1 does nothing.
                switch(__member)
                {
                case 0:
                    __typeId = "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerCapabilities";
                    // A null v casts without error and leaves the field null.
                    Capabilities = (ServerCapabilities)v;
                    break;
                case 1:
                    __typeId = "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResultContainer";
                    ResultRequest = (ResultContainer)v;
                    break;
                }
            }
            catch(ClassCastException ex)
            {
                // v is non-null here, because casting null never throws.
                Ex.throwUOE(type(), v.ice_id());
            }
        }

        public String
        type()
        {
            return __typeId;
        }

        private int __member;
        private String __typeId;
    }

    public ServerCapabilities Capabilities;

    public ResultContainer ResultRequest;

    private static class __F implements ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // The assert is checked only when assertions are enabled, so otherwise any type string
            // yields a new ServerCapabilitiesResult.
            assert(type.equals(ServerCapabilitiesResult.ice_staticId()));
            return new ServerCapabilitiesResult();
        }

        public void
        destroy()
        {
        }
    }

    private static ObjectFactory _factory = new __F();

}

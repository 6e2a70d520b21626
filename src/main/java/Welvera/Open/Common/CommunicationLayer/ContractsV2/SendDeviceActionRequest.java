/*
 * Carries one DeviceAction as an Ice class instance marshaled over BasicStream. __write emits this
 * type's id, then a slice with the Action reference, then the Ice::Object base slice. __read
 * consumes these in the same order and sets Action through a Patcher once the stream resolves the
 * reference. The static factory builds empty instances by type id for __read to fill. The
 * Ice.OutputStream and Ice.InputStream overloads always throw MarshalException.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import java.util.Arrays;

public class SendDeviceActionRequest extends Ice.ObjectImpl
{
    public SendDeviceActionRequest()
    {
    }

    public SendDeviceActionRequest(DeviceAction Action)
    {
        this.Action = Action;
    }

    /**
     * Assigned by the constructor or later by Patcher; a null reference passes the cast and leaves
     * Action null.
     */
    public DeviceAction Action;

    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        // __ids is not sorted, so it is searched linearly.
        return Arrays.asList(__ids).contains(s);
    }

    public boolean
    ice_isA(String s)
    {
        return Arrays.asList(__ids).contains(s);
    }

    public String[]
    ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    public String[]
    ice_ids()
    {
        return __ids;
    }

    public String
    ice_id(Ice.Current __current)
    {
        return __ids[0];
    }

    public String
    ice_id()
    {
        // Index 0 of __ids is this type's own id, and index 1 is ::Ice::Object.
        return __ids[0];
    }

    public static String
    ice_staticId()
    {
        return __ids[0];
    }

    public void
    __write(Ice.OutputStream __os)
    {
        // Only the BasicStream overloads below marshal this type.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SendDeviceActionRequest was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __is, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SendDeviceActionRequest was not generated with stream support";
        throw ex;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeObject(Action);
        __os.endWriteSlice();
        // The base slice is written last, so __read must read this class's slice before calling
        // super.
        super.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // Action is set by the Patcher when the reference is resolved, possibly after this method
        // returns.
        __is.readObject(new Patcher());
        __is.endReadSlice();
        super.__read(__is, true);
    }

    private class Patcher implements IceInternal.Patcher
    {
        public void
        patch(Ice.Object v)
        {
            try
            {
                Action = (DeviceAction)v;
            }
            catch(ClassCastException ex)
            {
                // Raised when the received object is not a DeviceAction, naming the expected and
                // the received ids.
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }

        public String
        type()
        {
            return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::DeviceAction";
        }
    }

    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SendDeviceActionRequest",
        "::Ice::Object"
    };

    public static Ice.ObjectFactory
    ice_factory()
    {
        return _F;
    }

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // Only checked with assertions enabled; otherwise any requested type gets a
            // SendDeviceActionRequest.
            assert(type.equals(SendDeviceActionRequest.ice_staticId()));
            return new SendDeviceActionRequest();
        }

        public void
        destroy()
        {
        }
    }

    private static Ice.ObjectFactory _F = new __F();
}

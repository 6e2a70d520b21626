/*
 * Pairs a HouseConfigurationResponse with a ResultContainer and sends both over an Ice stream as
 * object references inside one class slice. A referenced object may be decoded after this slice
 * ends, so reading does not assign the fields directly. Instead, each member gets a Patcher that
 * assigns the field once its object is available. The member order, configuration first and
 * request result second, must match between __write and __read, and the Patcher indices 0 and 1
 * depend on that order.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.ObjectFactory;
import Ice.ObjectImpl;

public class HouseConfigurationResult extends ObjectImpl
{
    public HouseConfigurationResult()
    {
    }

    public HouseConfigurationResult(HouseConfigurationResponse HouseConfiguration, ResultContainer RequestResult)
    {
        this.HouseConfiguration = HouseConfiguration;
        this.RequestResult = RequestResult;
    }

    public static ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static ObjectFactory _factory = new __F();

    public static String ice_staticId()
    {
        return __ids[0];
    }

    /**
     * The two fields may still be unset when this method returns; they are filled through the
     * Patcher callbacks, so read them only after the whole message has been unmarshaled.
     */
    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        __is.readObject(new Patcher(0));
        __is.readObject(new Patcher(1));
        __is.endReadSlice();
        super.__read(__is, true);
    }

    /**
     * Unsupported on the public stream interface; it always throws, like the Ice.OutputStream form
     * of __write.
     */
    public void 
    __read(final Ice.InputStream __is, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationResult was not generated with stream support";
        throw ex;
    }

    /**
     * Writes each member as an object reference rather than as inline data, in the same order the
     * Patcher indices expect.
     */
    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeObject(HouseConfiguration);
        __os.writeObject(RequestResult);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __write(final Ice.OutputStream __os)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationResult was not generated with stream support";
        throw ex;
    }

    public String
    ice_id()
    {
        return __ids[0];
    }
    
    public String
    ice_id(Current __current)
    {
        return __ids[0];
    }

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
        // __ids is not sorted (the "::Welvera" id precedes "::Ice::Object"), so a linear lookup is
        // used.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean
    ice_isA(String s, Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    /**
     * Produces an empty instance whose members the stream then patches in. The type id is checked
     * only by an assert.
     */
    private static class __F implements ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            assert(type.equals(ice_staticId()));
            return new HouseConfigurationResult();
        }

        public void
        destroy()
        {
        }
    }

    /**
     * This is a non-static inner class so that patch can assign the enclosing instance's fields.
     * __read creates one Patcher per member.
     */
    private class Patcher implements IceInternal.Patcher
    {
        private String __typeId;
        private int __member;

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
                // cast fails. For any index other than 0 or 1, nothing is assigned and __typeId
                // stays null.
                switch(__member)
                {
                case 0:
                    __typeId = "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationResponse";
                    HouseConfiguration = (HouseConfigurationResponse)v;
                    break;
                case 1:
                    __typeId = "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResultContainer";
                    RequestResult = (ResultContainer)v;
                    break;
                }
            }
            catch(ClassCastException ex)
            {
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }

        public String
        type()
        {
            return __typeId;
        }
    }

    /**
     * Index 0 is this class's id; index 1 is the Ice root id.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HouseConfigurationResult",
        "::Ice::Object"
    };

    /**
     * If patch receives null, the cast succeeds and this field becomes null; the same holds for
     * RequestResult.
     */
    public HouseConfigurationResponse HouseConfiguration;

    public ResultContainer RequestResult;
}

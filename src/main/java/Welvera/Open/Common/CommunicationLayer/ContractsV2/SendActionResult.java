/*
 * Defines a class-type value that pairs a SendActionResponse with a ResultContainer and marshals
 * both over Ice's internal BasicStream. __write emits the type id, one slice with ActionResponse
 * then ActionResult, and finally the base slice. __read mirrors that order and fills each field
 * through an indexed Patcher callback. ice_factory supplies blank instances for unmarshaling, and
 * the public-stream overloads always refuse with a MarshalException.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.ObjectFactory;
import Ice.ObjectImpl;

public class SendActionResult extends ObjectImpl
{
    static public ObjectFactory ice_factory()
    {
        return _F;
    }

    /**
     * Creates an empty SendActionResult for __read to populate. The assert rejects other type ids
     * only when assertions are on.
     */
    static private ObjectFactory _F = new ObjectFactory()
    {
        public Ice.Object create(String type)
        {
            assert(type.equals(ice_staticId()));
            return new SendActionResult();
        }
        
        public void destroy()
        {
        }
    };

    /**
     * Element 0 is the most-derived id, returned by ice_id. ice_isA searches this array linearly,
     * so its order does not affect that check.
     */
    static public final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SendActionResult",
        "::Ice::Object"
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

    static public String
    ice_staticId()
    {
        return __ids[0];
    }

    public boolean
    ice_isA(String s)
    {
        // Uses String.equals on each element, so the order of __ids does not matter and only exact
        // matches count.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean
    ice_isA(String s, Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public SendActionResult()
    {
    }

    public SendActionResult(SendActionResponse ActionResponse, ResultContainer ActionResult)
    {
        this.ActionResponse = ActionResponse;
        this.ActionResult = ActionResult;
    }

    public SendActionResponse ActionResponse;

    public ResultContainer ActionResult;

    public void
    __write(Ice.OutputStream __outS)
    {
        // Always throws; marshaling is available only through the BasicStream overloads below.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SendActionResult was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SendActionResult was not generated with stream support";
        throw ex;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // The sequence (type id, this slice, base slice) must stay in step with __read.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeObject(ActionResponse);
        __os.writeObject(ActionResult);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // A false __rid means the type id was already consumed by the caller. The base slice reads
        // its own id, so true is passed to super.__read.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // Index 0 fills ActionResponse and index 1 fills ActionResult, matching the write order in
        // __write. Swapping them would cross the fields.
        __is.readObject(new Patcher(0));
        __is.readObject(new Patcher(1));
        __is.endReadSlice();
        super.__read(__is, true);
    }

    private class Patcher implements IceInternal.Patcher
    {
        Patcher(int member)
        {
            __member = member;
        }

        public void
        patch(Ice.Object v)
        {
            // __typeId is recorded before the cast, so after a ClassCastException type() names the
            // class that was expected. A null v simply sets the chosen field to null.
            try
            {
                switch(__member)
                {
                    case 0:
                        __typeId = "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SendActionResponse";
                        ActionResponse = (SendActionResponse)v;
                        break;
                    case 1:
                        __typeId = "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResultContainer";
                        ActionResult = (ResultContainer)v;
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

        private String __typeId;

        private int __member;
    };
}

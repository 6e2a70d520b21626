/*
 * Defines a class-type value that holds one MethodResult reference and marshals it over Ice's
 * internal BasicStream. __write emits the type id, a slice containing Result, and then the base
 * slice. __read consumes them in that order and assigns Result through a Patcher callback.
 * ice_factory supplies blank instances for unmarshaling, and the overloads that take the public
 * stream types always throw a MarshalException.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.ObjectFactory;
import Ice.ObjectImpl;

public class SendActionResponse extends ObjectImpl
{
    static public ObjectFactory ice_factory()
    {
        return _F;
    }

    /**
     * Returns an empty SendActionResponse for __read to fill. The assert checks the requested id
     * only when assertions are enabled.
     */
    static private ObjectFactory _F = new ObjectFactory()
    {
        public Ice.Object create(String type)
        {
            assert(type.equals(ice_staticId()));
            return new SendActionResponse();
        }
        
        public void destroy()
        {
        }
    };

    /**
     * Element 1 is the most-derived id. ice_isA binary-searches this array, so it must stay sorted
     * in ascending order.
     */
    static public final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SendActionResponse"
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
        // After the shared "::" prefix, 'I' sorts before 'W', so "::Ice::Object" comes first and
        // this class's id sits at index 1.
        return __ids[1];
    }

    public String
    ice_id(Current __current)
    {
        return __ids[1];
    }

    static public String
    ice_staticId()
    {
        return __ids[1];
    }

    public boolean
    ice_isA(String s)
    {
        // binarySearch returns a negative insertion point for an id that is absent, so >= 0 means
        // a match.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean
    ice_isA(String s, Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public SendActionResponse()
    {
    }

    public SendActionResponse(MethodResult Result)
    {
        this.Result = Result;
    }

    public MethodResult Result;

    public void
    __write(Ice.OutputStream __outS)
    {
        // Always throws, because only the BasicStream overloads below marshal this class.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SendActionResponse was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SendActionResponse was not generated with stream support";
        throw ex;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // The order here (type id, this slice, base slice) must match the order __read consumes.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeObject(Result);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // A false __rid means the caller has already read the type id.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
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
                // A null v casts cleanly and leaves Result null. Any other class fails the cast,
                // and throwUOE then reports MethodResult as the expected type.
                Result = (MethodResult)v;
            }
            catch(ClassCastException ex)
            {
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }

        public String
        type()
        {
            return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::MethodResult";
        }
    };
}

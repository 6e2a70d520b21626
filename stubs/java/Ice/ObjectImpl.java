// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

import IceInternal.BasicStream;
import IceInternal.Incoming;

/**
 * Base of the generated classes and servants. It is a 3.7 value, so the 3.7 encoder writes and
 * reads instances in the 1.0 encoding: it calls _iceWriteImpl/_iceReadImpl between the start and
 * the end of an instance, which hand the stream to the generated __write/__read, and it writes and
 * reads the closing ::Ice::Object slice itself. Instances are created from their type id by class
 * name (::A::B::C becomes A.B.C), so no factory needs to be registered.
 */
public abstract class ObjectImpl extends com.zeroc.Ice.Value implements Ice.Object
{
    private static final String __objectId = "::Ice::Object";

    public boolean ice_isA(String s)
    {
        return __objectId.equals(s);
    }

    public boolean ice_isA(String s, Current __current)
    {
        return ice_isA(s);
    }

    public String[] ice_ids()
    {
        return new String[] { __objectId };
    }

    public String[] ice_ids(Current __current)
    {
        return ice_ids();
    }

    public String ice_id()
    {
        return __objectId;
    }

    public String ice_id(Current __current)
    {
        return ice_id();
    }

    /**
     * A request in 3.4 mode Nonmutating may reach an operation now declared Idempotent; any other
     * difference between the declared and the received mode is a protocol error.
     */
    public static void __checkMode(OperationMode expected, OperationMode received)
    {
        if(expected != received)
        {
            if(expected == OperationMode.Idempotent && received == OperationMode.Nonmutating)
            {
                return;
            }
            throw new MarshalException("unexpected operation mode: expected = " + expected + " received = " + received);
        }
    }

    public static DispatchStatus ___ice_isA(Ice.Object __obj, Incoming __inS, Current __current)
    {
        BasicStream __is = __inS.is();
        __is.startReadEncaps();
        String __id = __is.readString();
        __is.endReadEncaps();
        __inS.os().writeBool(__obj.ice_isA(__id, __current));
        return DispatchStatus.DispatchOK;
    }

    public static DispatchStatus ___ice_ping(Ice.Object __obj, Incoming __inS, Current __current)
    {
        __inS.is().skipEmptyEncaps();
        return DispatchStatus.DispatchOK;
    }

    public static DispatchStatus ___ice_ids(Ice.Object __obj, Incoming __inS, Current __current)
    {
        __inS.is().skipEmptyEncaps();
        __inS.os().writeStringSeq(__obj.ice_ids(__current));
        return DispatchStatus.DispatchOK;
    }

    public static DispatchStatus ___ice_id(Ice.Object __obj, Incoming __inS, Current __current)
    {
        __inS.is().skipEmptyEncaps();
        __inS.os().writeString(__obj.ice_id(__current));
        return DispatchStatus.DispatchOK;
    }

    private static final String[] __all =
    {
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping"
    };

    /**
     * A plain object only answers the ice_* operations.
     */
    public DispatchStatus __dispatch(Incoming __inS, Current __current)
    {
        switch(java.util.Arrays.binarySearch(__all, __current.operation))
        {
            case 0:
                return ___ice_id(this, __inS, __current);
            case 1:
                return ___ice_ids(this, __inS, __current);
            case 2:
                return ___ice_isA(this, __inS, __current);
            case 3:
                return ___ice_ping(this, __inS, __current);
            default:
                throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
        }
    }

    public DispatchStatus __collocDispatch(IceInternal.Direct request)
    {
        return request.run(this);
    }

    /**
     * End of the generated slice chain: the ::Ice::Object slice is written by the 3.7 encoder.
     */
    public void __write(BasicStream __os)
    {
    }

    /**
     * End of the generated slice chain: the ::Ice::Object slice is read by the 3.7 decoder.
     */
    public void __read(BasicStream __is, boolean __rid)
    {
    }

    public void __write(Ice.OutputStream __outS)
    {
        throw new MarshalException("type Ice::Object was not generated with stream support");
    }

    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        throw new MarshalException("type Ice::Object was not generated with stream support");
    }

    @Override
    protected void _iceWriteImpl(com.zeroc.Ice.OutputStream ostr)
    {
        __write(BasicStream.__view(ostr));
    }

    @Override
    protected void _iceReadImpl(com.zeroc.Ice.InputStream istr)
    {
        // The 3.7 decoder has already read the type id and the header of the first slice.
        __read(BasicStream.__view(istr), false);
    }
}

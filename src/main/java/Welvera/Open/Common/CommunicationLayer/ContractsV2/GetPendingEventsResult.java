/*
 * Holds an array of ServerEvent plus a ResultContainer and transfers them as an Ice class
 * instance. __write puts the type id first, then a slice containing the event list and a reference
 * to the result, and finally the base slice. __read walks the same sequence. RequestResult arrives
 * through the nested Patcher after the referenced instance is decoded, not during __read. The
 * Ice.OutputStream and Ice.InputStream overloads always throw, so only BasicStream works, and
 * Factory creates blank instances for decoding.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class GetPendingEventsResult extends Ice.ObjectImpl
{
    public GetPendingEventsResult()
    {
    }

    public GetPendingEventsResult(ServerEvent[] Events, ResultContainer RequestResult)
    {
        this.Events = Events;
        this.RequestResult = RequestResult;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // The type id, this slice and the base slice must stay in this order to match what __read
        // expects.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        ServerEventListHelper.write(__os, Events);
        // The result is written as a reference, and its instance is encoded separately by the
        // stream.
        __os.writeObject(RequestResult);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // __rid tells whether the type id still needs reading; a caller that has already consumed
        // it passes false.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        Events = ServerEventListHelper.read(__is);
        // The assignment is deferred: Patcher sets RequestResult when the referenced instance is
        // decoded, possibly after this method has returned.
        __is.readObject(new Patcher());
        __is.endReadSlice();
        // Passing true lets the base class consume its own type id.
        super.__read(__is, true);
    }

    public void
    __write(Ice.OutputStream __outS)
    {
        // Marshaling through Ice.OutputStream is rejected with a MarshalException that names this
        // type.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetPendingEventsResult was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __inS, boolean __rid)
    {
        // Reading through Ice.InputStream is rejected in the same way.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetPendingEventsResult was not generated with stream support";
        throw ex;
    }

    /**
     * Decoded by the list helper in __read; the default constructor leaves it null.
     */
    public ServerEvent[] Events;

    public ResultContainer RequestResult;

    /**
     * The own id stays at index 0 for ice_id and ice_staticId.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetPendingEventsResult",
        "::Ice::Object"
    };

    public String
    ice_id()
    {
        return __ids[0];
    }

    public String
    ice_id(Ice.Current __current)
    {
        return __ids[0];
    }

    public static String
    ice_staticId()
    {
        return __ids[0];
    }

    public static Ice.ObjectFactory
    ice_factory()
    {
        return _factory;
    }

    private static class Factory implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // The assert checks the type only when assertions are enabled. Without it, any type
            // string yields an empty instance.
            assert(type.equals(ice_staticId()));
            return new GetPendingEventsResult();
        }

        public void
        destroy()
        {
        }
    }

    /**
     * A single shared factory instance, handed out by ice_factory.
     */
    private static Ice.ObjectFactory _factory = new Factory();

    public String[]
    ice_ids()
    {
        return __ids;
    }

    public String[]
    ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    public boolean
    ice_isA(String s)
    {
        // The id must match exactly: both this type's id and "::Ice::Object" return true, and
        // every other string returns false.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    private class Patcher implements IceInternal.Patcher
    {
        public void
        patch(Ice.Object v)
        {
            try
            {
                // A null reference leaves RequestResult null. A non-ResultContainer instance goes
                // to throwUOE along with its actual type id.
                RequestResult = (ResultContainer)v;
            }
            catch(ClassCastException ex)
            {
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }

        public String
        type()
        {
            // This type id is reported as the expected one when the cast fails.
            return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResultContainer";
        }
    }
}

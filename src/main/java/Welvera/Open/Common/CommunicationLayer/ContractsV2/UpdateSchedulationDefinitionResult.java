/*
 * An Ice class value that pairs a SchedulationDefinitionOperation with a ResultContainer and is
 * marshalled as a single slice. On a BasicStream, __write emits the type id, then both members as
 * object references, then the base Ice.Object slice. __read consumes the same order, but the two
 * members are filled later through Patcher callbacks, so Definition and RequestResult can still be
 * null right after __read returns. The Ice.InputStream and OutputStream overloads always throw
 * MarshalException. ice_factory gives the runtime a factory that creates empty instances to decode
 * into.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectFactory;
import Ice.ObjectImpl;

public class UpdateSchedulationDefinitionResult extends ObjectImpl
{
    public UpdateSchedulationDefinitionResult()
    {
    }

    public UpdateSchedulationDefinitionResult(SchedulationDefinitionOperation Definition, ResultContainer RequestResult)
    {
        this.Definition = Definition;
        this.RequestResult = RequestResult;
    }

    public static ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class __F implements ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // The factory is meant only for this type's id; when assertions are enabled, being
            // asked for any other id fails here.
            assert(type.equals(ice_staticId()));
            return new UpdateSchedulationDefinitionResult();
        }

        public void
        destroy()
        {
        }
    }
    private static ObjectFactory _factory = new __F();

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public void
    __read(Ice.InputStream __is, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::UpdateSchedulationDefinitionResult was not generated with stream support";
        throw ex;
    }

    public void
    __read(IceInternal.BasicStream __os, boolean __rid)
    {
        // __rid is false when the caller has already consumed the type id, and skipping the read
        // in that case keeps the stream aligned.
        if(__rid)
        {
            __os.readTypeId();
        }
        __os.startReadSlice();
        // The Patcher index selects the field, with 0 for Definition and 1 for RequestResult. This
        // matches the order used by __write, so swapping these two calls would put each decoded
        // object into the wrong field.
        __os.readObject(new Patcher(0));
        __os.readObject(new Patcher(1));
        __os.endReadSlice();
        super.__read(__os, true);
    }

    public void
    __write(Ice.OutputStream __os)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::UpdateSchedulationDefinitionResult was not generated with stream support";
        throw ex;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // This write order must mirror __read: type id, this slice with Definition then
        // RequestResult, then the base slice.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeObject(Definition);
        __os.writeObject(RequestResult);
        __os.endWriteSlice();
        super.__write(__os);
    }

    //
    // All types of the class hierarchy.
    //
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::UpdateSchedulationDefinitionResult",
        "::Ice::Object"
    };

    public boolean ice_isA(String s)
    {
        // __ids is searched linearly, so its order does not matter here; ice_id relies on entry 0
        // being this type.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    public String ice_id()
    {
        return __ids[0];
    }

    public String ice_id(Ice.Current __current)
    {
        return __ids[0];
    }

    //
    // Extract Slice data members.
    //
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
                // __typeId is set before the cast, so if the cast fails, type() names the expected
                // type when throwUOE reports it together with the received object's id.
                switch(__member)
                {
                case 0:
                    __typeId = "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SchedulationDefinitionOperation";
                    Definition = (SchedulationDefinitionOperation)v;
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

        public String type()
        {
            return __typeId;
        }

        private int __member;
        private String __typeId;
    };

    //
    // Data members.
    //
    public SchedulationDefinitionOperation Definition;
    public ResultContainer RequestResult;
}

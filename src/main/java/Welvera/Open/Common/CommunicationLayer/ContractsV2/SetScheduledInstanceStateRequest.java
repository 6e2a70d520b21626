/*
 * Holds one Instance reference as an Ice class value and moves it through the Ice BasicStream
 * protocol. The read cannot set the field right away. readObject hands a Patcher to the stream,
 * and the Patcher assigns InstanceToModify once the referenced object is decoded; then the base
 * slice is read. The write mirrors that order: the type id, one slice with the object reference,
 * then the base data. The static factory lets the runtime build an empty object for __read to
 * fill, and the Ice.InputStream/OutputStream variants always throw MarshalException.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class SetScheduledInstanceStateRequest extends Ice.ObjectImpl
{
    public SetScheduledInstanceStateRequest()
    {
    }

    public SetScheduledInstanceStateRequest(Instance InstanceToModify)
    {
        this.InstanceToModify = InstanceToModify;
    }

    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // This assert checks that the runtime asked for this type's id. With assertions off,
            // any id still yields an empty instance.
            assert(type.equals(ice_staticId()));
            return new SetScheduledInstanceStateRequest();
        }

        public void destroy()
        {
        }
    }

    private static Ice.ObjectFactory _factory = new __F();

    /**
     * ice_isA searches this array linearly, so its order does not matter there. ice_id relies on this
     * type's own id staying at index 0.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SetScheduledInstanceStateRequest",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public void
    __read(IceInternal.BasicStream __os, boolean __rid)
    {
        // __rid is true when the caller has not yet consumed the type id. The base call below
        // passes true so the base reads its own id.
        if(__rid)
        {
            __os.readTypeId();
        }
        __os.startReadSlice();
        // InstanceToModify may still be null when this returns. The Patcher sets it whenever the
        // stream resolves the reference.
        __os.readObject(new Patcher());
        __os.endReadSlice();
        super.__read(__os, true);
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeObject(InstanceToModify);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __read(Ice.InputStream __is, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SetScheduledInstanceStateRequest was not generated with stream support";
        throw ex;
    }

    public void
    __write(Ice.OutputStream __os)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SetScheduledInstanceStateRequest was not generated with stream support";
        throw ex;
    }

    private class Patcher implements IceInternal.Patcher
    {
        public void patch(Ice.Object v)
        {
            try
            {
                SetScheduledInstanceStateRequest.this.InstanceToModify = (Instance)v;
            }
            catch(ClassCastException ex)
            {
                // A decoded object that is not an Instance becomes an Ice unexpected-object error
                // naming both type ids, not a ClassCastException.
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }

        public String type()
        {
            return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::Instance";
        }
    }

    public String ice_id()
    {
        return __ids[0];
    }

    public String ice_id(Ice.Current __current)
    {
        return __ids[0];
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    public boolean ice_isA(String s)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    /**
     * This field is shared by the read path, through Patcher, and the write path. It stays null
     * until a read is patched or a caller sets it.
     */
    public Instance InstanceToModify;
}

/*
 * Carries an array of Instance references as an Ice class value. The array is filled inside this
 * class's slice by InstanceListHelper.read, so no Patcher is kept here. The read takes the
 * optional type id, then this slice, then the base data. The write emits the type id and follows
 * the same order. The factory makes an empty object for the runtime to fill, and the
 * Ice.InputStream/OutputStream variants always throw MarshalException.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class SetScheduledInstancesStateRequest extends Ice.ObjectImpl
{
    public SetScheduledInstancesStateRequest()
    {
    }

    public SetScheduledInstancesStateRequest(Instance[] InstancesToModify)
    {
        this.InstancesToModify = InstancesToModify;
    }

    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // The assert only checks the requested id when assertions are on; otherwise any id
            // gets an empty request.
            assert(type.equals(ice_staticId()));
            return new SetScheduledInstancesStateRequest();
        }

        public void destroy()
        {
        }
    }

    private static Ice.ObjectFactory _factory = new __F();

    /**
     * ice_isA searches this array, and this type's id is kept at
     * index 0 for ice_id.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SetScheduledInstancesStateRequest",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public void
    __read(IceInternal.BasicStream __os, boolean __rid)
    {
        // When __rid is false, the caller has already read the type id, so reading it again would
        // misalign the stream.
        if(__rid)
        {
            __os.readTypeId();
        }
        __os.startReadSlice();
        // The field is replaced with the array the list helper returns, not merged with any
        // earlier value.
        InstancesToModify = InstanceListHelper.read(__os);
        __os.endReadSlice();
        // The base slice follows this one on the wire, so it is read last and with true so that it
        // reads its own id.
        super.__read(__os, true);
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        // This call must sit in the same position as the read above, or the two ends would
        // disagree on the slice layout.
        InstanceListHelper.write(__os, InstancesToModify);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __read(Ice.InputStream __is, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SetScheduledInstancesStateRequest was not generated with stream support";
        throw ex;
    }

    public void
    __write(Ice.OutputStream __os)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SetScheduledInstancesStateRequest was not generated with stream support";
        throw ex;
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
     * Written by __write and replaced by __read; it stays null until set.
     */
    public Instance[] InstancesToModify;
}

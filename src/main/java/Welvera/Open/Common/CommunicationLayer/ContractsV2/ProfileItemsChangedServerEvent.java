/*
 * Server event carrying an array of ProfileItemOperation values, marshalled as its own slice in
 * front of its ServerEvent base. __write emits this type's id and slice and then delegates to the
 * base; __read consumes them in the same order, so the two must stay in step. Type queries answer
 * from __ids, and the nested factory supplies an empty instance for __read to fill.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class ProfileItemsChangedServerEvent extends ServerEvent
{
    public ProfileItemsChangedServerEvent()
    {
    }

    public ProfileItemsChangedServerEvent(java.lang.String Id, java.util.Map<String, String> CustomProperties, ProfileItemOperation[] Operations)
    {
        // Id and CustomProperties go to ServerEvent; only Operations is stored here.
        super(Id, CustomProperties);
        this.Operations = Operations;
    }

    /**
     * Encoded with UpdateActionListHelper; the constructor stores the array reference without
     * copying it.
     */
    public ProfileItemOperation[] Operations;

    /**
     * ice_isA scans it in full, so it need not be sorted. Index 0 is this type's own id.
     */
    public static final java.lang.String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ProfileItemsChangedServerEvent",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerEvent",
        "::Ice::Object"
    };

    @Override
    public boolean ice_isA(java.lang.String s)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    @Override
    public boolean ice_isA(java.lang.String s, Ice.Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    @Override
    public java.lang.String[] ice_ids()
    {
        return __ids;
    }

    @Override
    public java.lang.String[] ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    @Override
    public java.lang.String ice_id()
    {
        return __ids[0];
    }

    @Override
    public java.lang.String ice_id(Ice.Current __current)
    {
        return __ids[0];
    }

    public static java.lang.String ice_staticId()
    {
        return __ids[0];
    }

    @Override
    public void __write(Ice.OutputStream __outS)
    {
        // Only the BasicStream marshalling below works; the Ice.OutputStream and Ice.InputStream
        // overloads always fail with a MarshalException.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ProfileItemsChangedServerEvent was not generated with stream support";
        throw ex;
    }

    @Override
    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ProfileItemsChangedServerEvent was not generated with stream support";
        throw ex;
    }

    @Override
    public void __write(IceInternal.BasicStream __os)
    {
        // The order is type id, then this slice, then the base's data; __read depends on exactly
        // this sequence.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        UpdateActionListHelper.write(__os, Operations);
        __os.endWriteSlice();
        super.__write(__os);
    }

    @Override
    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // When __rid is false, the type id is assumed to have been consumed already by the caller.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        Operations = UpdateActionListHelper.read(__is);
        __is.endReadSlice();
        // Always passes true, so the base reads a type id ahead of its own slice.
        super.__read(__is, true);
    }

    private static class Factory implements Ice.ObjectFactory
    {
        public Ice.Object create(java.lang.String type)
        {
            // The assert holds only when the factory is asked for this type's id. The new instance
            // has null Operations until __read fills it.
            assert(type.equals(ProfileItemsChangedServerEvent.ice_staticId()));
            return new ProfileItemsChangedServerEvent();
        }

        public void destroy()
        {
        }
    }
    private static Ice.ObjectFactory _factory = new Factory();

    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

}

/*
 * An Ice class value whose only member is an array of SchedulationDefinitionOperation entries. On
 * a BasicStream, __write emits the type id, then one slice that holds the array written by
 * SchedulationDefinitionOperationListHelper, then the base Ice.Object slice. __read consumes the
 * same order. The Ice.InputStream and OutputStream overloads always throw MarshalException.
 * ice_factory supplies the factory the runtime uses to create an empty instance before reading
 * into it.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectFactory;
import Ice.ObjectImpl;

public class UpdateSchedulationDefinitionsRequest extends ObjectImpl
{
    public UpdateSchedulationDefinitionsRequest()
    {
    }

    public UpdateSchedulationDefinitionsRequest(SchedulationDefinitionOperation[] Operations)
    {
        this.Operations = Operations;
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
            // The factory is valid only for this type's id; when assertions are enabled, the
            // assert catches a factory registered under the wrong id.
            assert(type.equals(ice_staticId()));
            return new UpdateSchedulationDefinitionsRequest();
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
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::UpdateSchedulationDefinitionsRequest was not generated with stream support";
        throw ex;
    }

    public void
    __read(IceInternal.BasicStream __os, boolean __rid)
    {
        if(__rid)
        {
            // The type id is skipped when the caller has already consumed it.
            __os.readTypeId();
        }
        __os.startReadSlice();
        // The array is read inline by the list helper and assigned at once, with no Patcher
        // involved, unlike single object members.
        Operations = SchedulationDefinitionOperationListHelper.read(__os);
        __os.endReadSlice();
        super.__read(__os, true);
    }

    public void
    __write(Ice.OutputStream __os)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::UpdateSchedulationDefinitionsRequest was not generated with stream support";
        throw ex;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        // The array is the only content of this slice, and __read must consume it in the same
        // place.
        SchedulationDefinitionOperationListHelper.write(__os, Operations);
        __os.endWriteSlice();
        super.__write(__os);
    }

    //
    // All types of the class hierarchy.
    //
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::UpdateSchedulationDefinitionsRequest",
        "::Ice::Object"
    };

    public boolean ice_isA(String s)
    {
        // __ids is searched linearly, so its order does not matter; entry 0 must stay this type for ice_id.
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
    // Data members.
    //
    public SchedulationDefinitionOperation[] Operations;
}

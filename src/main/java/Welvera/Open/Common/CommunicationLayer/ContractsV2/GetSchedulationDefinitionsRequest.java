/*
 * Request message that carries a list of GetSchedulationDefinition objects as an Ice class on the
 * basic stream. The factory supplies empty instances, and __read fills the single array field
 * through GetSchedulationDefinitionListHelper. __write emits the type id, this slice, and the base
 * slice, and __read consumes them in that same order.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.ObjectFactory;
import Ice.ObjectImpl;

public class GetSchedulationDefinitionsRequest extends ObjectImpl
{
    public GetSchedulationDefinitionsRequest()
    {
    }

    /**
     * Keeps the caller's array reference, so later changes to that array show up when the request
     * is written.
     */
    public GetSchedulationDefinitionsRequest(GetSchedulationDefinition[] GetSchedulationDefinitions)
    {
        this.GetSchedulationDefinitions = GetSchedulationDefinitions;
    }

    public static ObjectFactory
    ice_factory()
    {
        return _factory;
    }

    private static class __F implements ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // The type assertion runs only when assertions are enabled; the factory returns an
            // empty request either way.
            assert(type.equals(ice_staticId()));
            return new GetSchedulationDefinitionsRequest();
        }

        public void
        destroy()
        {
        }
    }

    private static ObjectFactory _factory = new __F();

    /**
     * Must stay sorted for the binarySearch in ice_isA; index 1 is this type's id.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetSchedulationDefinitionsRequest"
    };

    public String ice_id()
    {
        return __ids[1];
    }

    public String ice_id(Current __current)
    {
        return __ids[1];
    }

    public static String ice_staticId()
    {
        return __ids[1];
    }

    public boolean ice_isA(String s)
    {
        // Returns true only for the two listed ids.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Current __current)
    {
        return __ids;
    }

    /**
     * A null list is written as size 0, so a receiver reads an empty array.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        GetSchedulationDefinitionListHelper.write(__os, GetSchedulationDefinitions);
        __os.endWriteSlice();
        super.__write(__os);
    }

    /**
     * __rid is false when the type id was already read by the caller that picked this factory.
     */
    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // The array elements are filled by patchers as the referenced objects are resolved, so
        // they can still be null right after this line.
        GetSchedulationDefinitions = GetSchedulationDefinitionListHelper.read(__is);
        __is.endReadSlice();
        // Passes true so the base class reads the type id in front of its own slice.
        super.__read(__is, true);
    }

    /**
     * Both stream-API overloads always throw MarshalException, so only the BasicStream path
     * marshals this type.
     */
    public void __write(final Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetSchedulationDefinitionsRequest was not generated with stream support";
        throw ex;
    }

    public void __read(final Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetSchedulationDefinitionsRequest was not generated with stream support";
        throw ex;
    }

    /**
     * After a read this is never null, though it may be empty.
     */
    public GetSchedulationDefinition[] GetSchedulationDefinitions;
}

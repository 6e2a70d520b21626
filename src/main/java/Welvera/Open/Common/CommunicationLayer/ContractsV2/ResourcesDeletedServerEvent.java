/*
 * Event class for deleted resources. It adds no fields to ResourcesServerEvent and differs from it
 * only in its type identity. The id table answers ice_id and ice_isA, and the static factory
 * builds blank instances of this class. On a BasicStream, __write and __read place an empty slice
 * for this type ahead of the parent's data. The Ice.OutputStream and Ice.InputStream overloads
 * always throw MarshalException, so the BasicStream pair is the only working encoding.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.ObjectFactory;

/**
 * <p>
 * Resource is deleted
 * </p>
 **/
public class ResourcesDeletedServerEvent extends ResourcesServerEvent
{
    public ResourcesDeletedServerEvent()
    {
    }

    public ResourcesDeletedServerEvent(String Id, java.util.Map<String, String> Context, AResourceInfo[] ResourcesInfo)
    {
        // Nothing is kept here. ResourcesServerEvent stores ResourcesInfo and passes Id and
        // Context on to ServerEvent.
        super(Id, Context, ResourcesInfo);
    }

    /**
     * Must stay in ascending string order because ice_isA uses binarySearch. Index 1 holds this
     * class's own id, so an id sorting before it would change ice_staticId.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResourcesDeletedServerEvent",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResourcesServerEvent",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerEvent"
    };

    public static String ice_staticId()
    {
        return __ids[1];
    }

    public String ice_id()
    {
        return __ids[1];
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public boolean ice_isA(String s)
    {
        // A non-negative binarySearch result means the id is present. For example, the ServerEvent
        // id sits at index 3, so it returns true.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String ice_id(Current __current)
    {
        return __ids[1];
    }

    public String[] ice_ids(Current __current)
    {
        return __ids;
    }

    public static ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static ObjectFactory _factory = new __F();

    private static class __F implements ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // This check runs only when Java assertions are enabled; without them, any type string
            // produces this class.
            assert(type.equals(ResourcesDeletedServerEvent.ice_staticId()));
            return new ResourcesDeletedServerEvent();
        }

        public void destroy()
        {
        }
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // Slices are written in a fixed order: this type's empty slice first, then the parent's
        // through super.__write. __read below must follow the same order.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // __rid is false when the caller has already consumed this type id. The parent read passes
        // true so that the parent reads its own id, matching what super.__write emitted.
        if (__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        __is.endReadSlice();
        super.__read(__is, true);
    }

    public void __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ResourcesDeletedServerEvent was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ResourcesDeletedServerEvent was not generated with stream support";
        throw ex;
    }
}

/*
 * Resource event carrying an AResourceInfo array on top of the ServerEvent fields; the
 * deleted-resource event extends it. Its id table answers ice_id and ice_isA, and a static factory
 * creates empty instances. On a BasicStream, __write and __read put the resource array in this
 * type's slice and then hand over to ServerEvent. The Ice.OutputStream and Ice.InputStream
 * overloads always throw MarshalException, so only the BasicStream path can encode this type.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.ObjectFactory;

/**
 * <p>
 * Resource event message
 * </p>
 **/
public class ResourcesServerEvent extends ServerEvent
{
    public ResourcesServerEvent()
    {
    }

    public ResourcesServerEvent(String Id, java.util.Map<String, String> Context, AResourceInfo[] ResourcesInfo)
    {
        super(Id, Context);
        // This is a plain reference assignment, not a copy, so later changes the caller makes to
        // the array are visible through the event.
        this.ResourcesInfo = ResourcesInfo;
    }

    /**
     * This field is public and can be null; the no-argument constructor leaves it null until it is
     * set or read from a stream.
     */
    public AResourceInfo[] ResourcesInfo;

    /**
     * Searched linearly in ice_isA, so the order is not sorted. Index 0 is also this class's
     * own id.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResourcesServerEvent",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerEvent",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public String ice_id()
    {
        return __ids[0];
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public boolean ice_isA(String s)
    {
        // Each call builds a list view and compares entries with equals. For example, the
        // ServerEvent id matches and returns true, while the deleted-event id does not.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public String ice_id(Current __current)
    {
        return __ids[0];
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
            assert(type.equals(ResourcesServerEvent.ice_staticId()));
            return new ResourcesServerEvent();
        }

        public void destroy()
        {
        }
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        // The array is the only data in this slice. Its encoding belongs to
        // ResourceInfoListHelper, and the read method must use the matching call.
        ResourceInfoListHelper.write(__os, ResourcesInfo);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if (__rid)
        {
            // This is skipped when the caller has already read the type id for this slice.
            __is.readTypeId();
        }
        __is.startReadSlice();
        ResourcesInfo = ResourceInfoListHelper.read(__is);
        __is.endReadSlice();
        // Passing true makes the parent consume its own type id as well, which matches the order
        // super.__write used.
        super.__read(__is, true);
    }

    public void __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ResourcesServerEvent was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ResourcesServerEvent was not generated with stream support";
        throw ex;
    }
}

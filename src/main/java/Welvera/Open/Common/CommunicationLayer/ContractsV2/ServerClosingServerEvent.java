/*
 * A ServerEvent subtype that adds no fields, so on the wire it differs from its base only by its
 * own type id and an empty slice placed before the base slice. The nested factory builds blank
 * instances that __read then fills. The Ice.InputStream and Ice.OutputStream overloads always
 * throw MarshalException, which leaves BasicStream as the only working path.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class ServerClosingServerEvent extends ServerEvent
{
    public ServerClosingServerEvent()
    {
    }

    public ServerClosingServerEvent(String EventKind, java.util.Map<String, String> EventData)
    {
        super(EventKind, EventData);
    }

    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

    /**
     * Factory returned by ice_factory. The assert checks the requested id only when assertions are
     * enabled; otherwise any id yields a blank instance.
     */
    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            assert(type.equals(ServerClosingServerEvent.ice_staticId()));
            return new ServerClosingServerEvent();
        }

        public void destroy()
        {
        }
    }
    private static Ice.ObjectFactory _factory = new __F();

    /**
     * Kept in sorted order because ice_isA uses binary search. This type's own id sits at index 1,
     * which is why ice_id and ice_staticId read that slot.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerClosingServerEvent",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerEvent"
    };

    public boolean ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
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
        return __ids[1];
    }

    public String ice_id(Ice.Current __current)
    {
        return __ids[1];
    }

    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Writes this type's id and an empty slice, then lets ServerEvent write its own id and fields.
     * The result is most-derived-first order, which __read must mirror.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.endWriteSlice();
        super.__write(__os);
    }

    /**
     * __rid tells whether this type id is still in the stream or was already consumed by the
     * caller. The base slice's id is always still there, hence true for super.
     */
    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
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
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerClosingServerEvent was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerClosingServerEvent was not generated with stream support";
        throw ex;
    }
}

/*
 * Holds a server event that adds a list of notification ids to the transaction id and additional
 * data kept by ServerEvent. Encoding goes in slices: __write emits this type's id and a slice
 * holding NotificationIds, then delegates to the ServerEvent part. __read consumes the same pieces
 * in the same order, so both peers must agree on the field layout. The Ice.OutputStream and
 * Ice.InputStream overloads always throw MarshalException, so only the BasicStream path encodes.
 * The nested factory returned by ice_factory supplies empty instances for unmarshaling to fill.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class ExtendedNotificationDoneServerEvent extends ServerEvent
{
    public
    ExtendedNotificationDoneServerEvent()
    {
    }

    /**
     * TransactionId and AddtionalData go to ServerEvent; the NotificationIds array is kept by
     * reference, not copied.
     */
    public
    ExtendedNotificationDoneServerEvent(String TransactionId, java.util.Map<String, String> AddtionalData, String[] NotificationIds)
    {
        super(TransactionId, AddtionalData);
        this.NotificationIds = NotificationIds;
    }

    public String ice_id()
    {
        return __ids[0];
    }

    public String ice_id(Ice.Current __current)
    {
        return __ids[0];
    }

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // The type id precedes the slice so the reader can tell which class the following slice
        // belongs to.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        StringListHelper.write(__os, NotificationIds);
        __os.endWriteSlice();
        // The base part is written after this type's slice, matching the order of __ids from most
        // to least derived.
        super.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // When __rid is false the caller has already consumed the type id, so it must not be read
        // again.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        NotificationIds = StringListHelper.read(__is);
        __is.endReadSlice();
        // Passes true so the ServerEvent part reads its own type id before its slice.
        super.__read(__is, true);
    }

    public void __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ExtendedNotificationDoneServerEvent was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ExtendedNotificationDoneServerEvent was not generated with stream support";
        throw ex;
    }

    public String[] NotificationIds;

    /**
     * Searched linearly by ice_isA, with this type's own id first for ice_id.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ExtendedNotificationDoneServerEvent",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerEvent",
        "::Ice::Object"
    };

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    /**
     * True for this type, ServerEvent and ::Ice::Object; any other string, including null, gives
     * false.
     */
    public boolean ice_isA(String s)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public static Ice.ObjectFactory
    ice_factory()
    {
        return _factory;
    }

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // Checked only when assertions are enabled; otherwise any type string yields a new
            // empty event whose fields __read fills later.
            assert(type.equals(ice_staticId()));
            return new ExtendedNotificationDoneServerEvent();
        }

        public void destroy()
        {
        }
    }
    private static Ice.ObjectFactory _factory = new __F();

}

/*
 * Pairs a notification id string with an int button code. __write sends the type id, then a slice
 * with NotificationId followed by ResponseButton, then the Ice.ObjectImpl part. __read expects
 * exactly that order, so reordering or adding fields breaks exchange with peers using the old
 * layout. The Ice.OutputStream and Ice.InputStream overloads always throw MarshalException. The
 * static factory from ice_factory supplies empty instances for the stream to fill.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class ExtendedNotificationResponse extends Ice.ObjectImpl
{
    public
    ExtendedNotificationResponse()
    {
    }

    /**
     * ResponseButton is a plain int with no range enforced here; any value, including negatives,
     * is stored and sent.
     */
    public
    ExtendedNotificationResponse(String NotificationId, int ResponseButton)
    {
        this.NotificationId = NotificationId;
        this.ResponseButton = ResponseButton;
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
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        // NotificationId goes before ResponseButton, and __read must read them in the same
        // sequence.
        __os.writeString(NotificationId);
        __os.writeInt(ResponseButton);
        __os.endWriteSlice();
        // The ObjectImpl part follows this type's slice, matching the id order in __ids.
        super.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // A false __rid means the type id was already consumed by the caller.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        NotificationId = __is.readString();
        ResponseButton = __is.readInt();
        __is.endReadSlice();
        super.__read(__is, true);
    }

    public void __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ExtendedNotificationResponse was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ExtendedNotificationResponse was not generated with stream support";
        throw ex;
    }

    public String NotificationId;

    public int ResponseButton;

    /**
     * This type's own id must stay at index 0.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ExtendedNotificationResponse",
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
     * Only this type's id and ::Ice::Object match; null or any other string returns false.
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
            // The assertion runs only with assertions enabled; without it every call returns an
            // empty response for __read to fill.
            assert(type.equals(ice_staticId()));
            return new ExtendedNotificationResponse();
        }

        public void destroy()
        {
        }
    }
    private static Ice.ObjectFactory _factory = new __F();

}

/*
 * Event that carries an array of ExtendedNotificationData on top of what ServerEvent holds, and
 * marshals itself over Ice's BasicStream. Its own slice is written before the base class slice and
 * read back in the same order. A static factory lets the runtime create empty instances to fill
 * during unmarshalling.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class ServerNotificationRaisedServerEvent extends ServerEvent
{
    public ServerNotificationRaisedServerEvent()
    {
    }

    public ServerNotificationRaisedServerEvent(String origin, java.util.Map<String, String> parameters, ExtendedNotificationData[] notificationsData)
    {
        super(origin, parameters);
        this.NotificationsData = notificationsData;
    }

    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

    /**
     * Creates an empty event for the runtime to fill through __read. The type check is an assert,
     * so it runs only when assertions are enabled.
     */
    private static Ice.ObjectFactory _factory = new Ice.ObjectFactory()
    {
        public Ice.Object create(String type)
        {
            assert(type.equals(ice_staticId()));
            return new ServerNotificationRaisedServerEvent();
        }

        public void destroy()
        {
        }
    };

    /**
     * Must stay sorted, because ice_isA uses binarySearch on it. ice_id and ice_staticId read
     * index 2.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerEvent",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerNotificationRaisedServerEvent"
    };

    public String ice_id()
    {
        return __ids[2];
    }

    public String ice_id(Ice.Current __current)
    {
        return __ids[2];
    }

    public static String ice_staticId()
    {
        return __ids[2];
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    /**
     * Membership test by binary search over __ids. For example, the ServerEvent id is found at
     * index 1, and any id not in the list gives a negative result.
     */
    public boolean ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        ExtendedNotificationDataListHelper.write(__os, this.NotificationsData);
        __os.endWriteSlice();
        super.__write(__os);
    }

    /**
     * __rid is false when the caller has already consumed the type id. The base call passes true
     * so that the base reads the type id in front of its own slice, matching the order __write
     * produced.
     */
    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        this.NotificationsData = ExtendedNotificationDataListHelper.read(__is);
        __is.endReadSlice();
        super.__read(__is, true);
    }

    /**
     * Only the BasicStream path is supported: both the Ice.OutputStream and Ice.InputStream
     * overloads throw MarshalException unconditionally.
     */
    public void __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerNotificationRaisedServerEvent was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerNotificationRaisedServerEvent was not generated with stream support";
        throw ex;
    }

    public ExtendedNotificationData[] NotificationsData;
}

/*
 * Ice class value holding a single ExtendedNotificationResponse reference and marshalling it on a
 * BasicStream. Writing puts the type id, then a slice with the reference through writeObject, then
 * the Ice::Object base slice, and reading mirrors that order. The field is filled by the inner
 * Patcher rather than assigned from readObject, because the stream may hand over the referenced
 * instance only after the slice is done. ice_factory supplies one shared factory that creates
 * empty instances for the reader to fill.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class SendExtendedNotificationResponseRequest extends Ice.ObjectImpl
{
    public SendExtendedNotificationResponseRequest()
    {
    }

    public SendExtendedNotificationResponseRequest(ExtendedNotificationResponse NotificationResponse)
    {
        this.NotificationResponse = NotificationResponse;
    }

    public ExtendedNotificationResponse NotificationResponse;

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // The assert runs only with assertions enabled; otherwise any requested type id gets
            // this class.
            assert(type.equals(ice_staticId()));
            return new SendExtendedNotificationResponseRequest();
        }

        public void destroy()
        {
        }
    }
    private static Ice.ObjectFactory _factory = new __F();

    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

    /**
     * The first entry is this class's own type id. Example: "::Welvera..." comes before
     * "::Ice::Object".
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SendExtendedNotificationResponseRequest",
        "::Ice::Object"
    };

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

    public void __write(Ice.OutputStream __os)
    {
        // Both this overload and the Ice.InputStream one always throw MarshalException; data moves
        // only through the BasicStream overloads.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SendExtendedNotificationResponseRequest was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __is, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SendExtendedNotificationResponseRequest was not generated with stream support";
        throw ex;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeObject(NotificationResponse);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // Until the Patcher runs, NotificationResponse keeps whatever value it held before __read.
        __is.readObject(new Patcher());
        __is.endReadSlice();
        super.__read(__is, true);
    }

    private class Patcher implements IceInternal.Patcher
    {
        public void
        patch(Ice.Object v)
        {
            try
            {
                // A null reference casts without error and sets the field to null; an instance of
                // another class triggers throwUOE with the expected id from type() and the id that
                // was received.
                NotificationResponse = (ExtendedNotificationResponse)v;
            }
            catch(ClassCastException ex)
            {
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }

        public String
        type()
        {
            // The expected type id, reported when the received object is not an
            // ExtendedNotificationResponse.
            return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ExtendedNotificationResponse";
        }
    }
}

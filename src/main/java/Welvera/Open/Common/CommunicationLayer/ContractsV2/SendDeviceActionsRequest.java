/*
 * Ice class value that carries an array of DeviceAction and marshals it on a BasicStream as one
 * slice ahead of the Ice::Object base slice. ice_factory hands out a single shared, stateless
 * factory that builds an empty instance, which the reader then fills through __read. The
 * Ice.OutputStream and Ice.InputStream overloads always throw MarshalException, so only the
 * BasicStream path carries data.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class SendDeviceActionsRequest extends Ice.ObjectImpl
{
    public SendDeviceActionsRequest()
    {
    }

    public SendDeviceActionsRequest(DeviceAction[] DeviceActions)
    {
        this.DeviceActions = DeviceActions;
    }

    public DeviceAction[] DeviceActions;

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // Checked only when assertions are enabled; otherwise any type id gets a new
            // SendDeviceActionsRequest.
            assert(type.equals(ice_staticId()));
            return new SendDeviceActionsRequest();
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
     * Not sorted ("::Ice" sorts before "::Welvera"), so ice_isA searches it linearly.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SendDeviceActionsRequest",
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
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SendDeviceActionsRequest was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __is, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SendDeviceActionsRequest was not generated with stream support";
        throw ex;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // The order is fixed: type id, then this slice, then the base slice. __read below consumes
        // them in the same order, so a field added here must be added there too.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        DeviceActionListHelper.write(__os, DeviceActions);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // __rid is true when the caller has not already consumed the type id; super.__read is
        // passed true because the base slice always carries its own id.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        DeviceActions = DeviceActionListHelper.read(__is);
        __is.endReadSlice();
        super.__read(__is, true);
    }
}

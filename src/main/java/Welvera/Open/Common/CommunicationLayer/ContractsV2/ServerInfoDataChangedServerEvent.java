/*
 * Defines an event that carries a ServerInfoData payload on top of the ServerEvent base, which
 * takes an event id and a string context map. Marshaling writes this type's slice first, holding
 * only a reference to the ServerInfoData instance, and then hands over to ServerEvent. Reading
 * follows the same order, and the payload is assigned later through the inner Patcher callback
 * rather than returned directly. The ice_factory factory supplies empty instances for the reader,
 * and type checks run a binary search over __ids.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.InputStream;
import Ice.MarshalException;
import Ice.ObjectFactory;
import Ice.OutputStream;

import IceInternal.BasicStream;

import java.util.Map;

public class ServerInfoDataChangedServerEvent extends ServerEvent {

    public ServerInfoData ServerInfo;

    public ServerInfoDataChangedServerEvent() { }

    public ServerInfoDataChangedServerEvent(
            String EventId,
            Map<String, String> Context,
            ServerInfoData ServerInfo) {

        // EventId and Context are handed to the ServerEvent constructor; only ServerInfo belongs
        // to this class's own slice.
        super(EventId, Context);
        this.ServerInfo = ServerInfo;
    }

    public static ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class __F implements ObjectFactory
    {
        public Ice.Object create(String type)
        {
            assert(type.equals(ice_staticId()));
            return new ServerInfoDataChangedServerEvent();
        }

        public void destroy()
        {
        }
    }
    private static ObjectFactory _factory = new __F();

    /**
     * Kept sorted for binarySearch. ::Ice::Object and ServerEvent sort before ServerInfoDataChangedServerEvent,
     * which is why this type's own id sits at index 2, not 0.
     */
    public static final String[] __ids =
            {
                    "::Ice::Object",
                    "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerEvent",
                    "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoDataChangedServerEvent"
            };

    @Override
    public boolean ice_isA(String s)
    {
        // binarySearch returns a negative insertion point on a miss, so >= 0 means found. For
        // example, the ServerEvent id is found at index 1, so this event also answers true as a
        // ServerEvent.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    @Override
    public boolean ice_isA(String s, Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    @Override
    public String[] ice_ids()
    {
        return __ids;
    }

    @Override
    public String[] ice_ids(Current __current)
    {
        return __ids;
    }

    @Override
    public String ice_id()
    {
        return __ids[2];
    }

    @Override
    public String ice_id(Current __current)
    {
        return __ids[2];
    }

    public static String ice_staticId()
    {
        return __ids[2];
    }

    @Override
    public void __write(OutputStream __outS)
    {
        // Always throws; values of this type are marshaled only through the BasicStream overloads.
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoDataChangedServerEvent was not generated with stream support";
        throw ex;
    }

    @Override
    public void __read(InputStream __inS, boolean __rid)
    {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoDataChangedServerEvent was not generated with stream support";
        throw ex;
    }

    @Override
    public void __write(BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        // ServerInfo is written as an object reference, not as inline fields, so its contents are
        // marshaled by ServerInfoData itself.
        __os.writeObject(ServerInfo);
        __os.endWriteSlice();
        // The ServerEvent slice follows this one; __read must take the slices in the same order.
        super.__write(__os);
    }

    @Override
    public void __read(BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // readObject takes a callback instead of returning the value, so ServerInfo is set
        // whenever the stream hands over the instance, not necessarily before this method returns.
        __is.readObject(new Patcher());
        __is.endReadSlice();
        super.__read(__is, true);
    }

    /**
     * Callback that stores the instance the stream resolves for ServerInfo; type() supplies the
     * expected id for the error raised on a mismatch.
     */
    private class Patcher implements IceInternal.Patcher
    {
        public void patch(Ice.Object v)
        {
            try
            {
                // A null v casts without error; only a non-null object of another class throws, so
                // v.ice_id() in the catch is never called on null.
                ServerInfo = (ServerInfoData)v;
            }
            catch(ClassCastException ex)
            {
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }

        public String type()
        {
            return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoData";
        }
    }
}

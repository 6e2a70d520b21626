/*
 * Pairs a ServerInfoData with a ResultContainer as one Ice class value. Both members are written
 * as object references in a single slice. On reading, each member is assigned through its own
 * Patcher, tagged 0 for ServerInfo and 1 for RequestResult. Instances come from the ice_factory
 * factory, and identity checks scan __ids linearly.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.InputStream;
import Ice.MarshalException;
import Ice.ObjectFactory;
import Ice.ObjectImpl;
import Ice.OutputStream;

import IceInternal.BasicStream;

public class ServerInfoDataResult extends ObjectImpl {

    public ServerInfoData ServerInfo;

    public ResultContainer RequestResult;

    public ServerInfoDataResult() { }

    public ServerInfoDataResult(
            ServerInfoData ServerInfo,
            ResultContainer RequestResult)  {

        this.ServerInfo = ServerInfo;
        this.RequestResult = RequestResult;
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
            return new ServerInfoDataResult();
        }

        public void destroy()
        {
        }
    }
    private static ObjectFactory _factory = new __F();

    /**
     * ice_isA scans this table linearly, so order matters only in that index 0 must stay this
     * type's id for ice_id and ice_staticId.
     */
    public static final String[] __ids =
            {
                    "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoDataResult",
                    "::Ice::Object"
            };

    @Override
    public boolean ice_isA(String s)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    @Override
    public boolean ice_isA(String s, Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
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
        return __ids[0];
    }

    @Override
    public String ice_id(Current __current)
    {
        return __ids[0];
    }

    public static String ice_staticId()
    {
        return __ids[0];
    }

    @Override
    public void __write(OutputStream __outS)
    {
        // Always throws; this type is marshaled only through the BasicStream overloads.
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoDataResult was not generated with stream support";
        throw ex;
    }

    @Override
    public void __read(InputStream __inS, boolean __rid)
    {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoDataResult was not generated with stream support";
        throw ex;
    }

    @Override
    public void __write(BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        // The write order must match the Patcher indices used in __read: ServerInfo first (0),
        // then RequestResult (1).
        __os.writeObject(ServerInfo);
        __os.writeObject(RequestResult);
        __os.endWriteSlice();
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
        // Each call gets a Patcher tagged with the member it fills; swapping the numbers would
        // route each instance to the other field, and the cast would fail.
        __is.readObject(new Patcher(0));
        __is.readObject(new Patcher(1));
        __is.endReadSlice();
        super.__read(__is, true);
    }

    private class Patcher implements IceInternal.Patcher
    {
        /**
         * 0 selects ServerInfo and 1 selects RequestResult; any other value makes patch assign
         * nothing.
         */
        private int __member;

        Patcher(int member)
        {
            __member = member;
        }

        public String
        type()
        {
            // __typeId is null until patch runs, and patch sets it only for members 0 and 1.
            return __typeId;
        }

        private String __typeId;
        public void
        patch(Ice.Object v)
        {
            try
            {
                switch(__member)
                {
                    case 0:
                        // The expected id is recorded before the cast, so if the cast throws,
                        // type() in the catch already names the right type.
                        __typeId = "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerInfoData";
                        ServerInfo = (ServerInfoData)v;
                        break;
                    case 1:
                        __typeId = "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResultContainer";
                        RequestResult = (ResultContainer)v;
                        break;
                }
            }
            catch(ClassCastException ex)
            {
                // Only a non-null v of the wrong class lands here, since a null casts without
                // error.
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }
    }
}

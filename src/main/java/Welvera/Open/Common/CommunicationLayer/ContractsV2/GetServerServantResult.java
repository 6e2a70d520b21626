/*
 * Holds the outcome of a server-servant request: a ServerServantPrx proxy plus a ResultContainer,
 * exchanged over Ice as a class instance. __write and __read must handle the same slice in the
 * same order: type id, the proxy written inline, then the ResultContainer as an object reference,
 * then the base Ice::Object slice. Because object references may be resolved after the slice is
 * read, the ResultContainer field is filled in later by a Patcher. The InputStream and
 * OutputStream overloads always throw MarshalException, and ice_factory supplies the factory that
 * creates empty instances for unmarshaling.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class GetServerServantResult extends Ice.ObjectImpl {
    public ServerServantPrx ServerServantProxy;

    public ResultContainer RequestResult;

    public GetServerServantResult() {
    }

    public GetServerServantResult(ServerServantPrx ServerServantProxy, ResultContainer RequestResult) {
        this.ServerServantProxy = ServerServantProxy;
        this.RequestResult = RequestResult;
    }

    /**
     * Looks s up among __ids with a linear scan, so __ids need not be in ascending order.
     */
    public boolean ice_isA(String s) {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Ice.Current __current) {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public String[] ice_ids() {
        return __ids;
    }

    public String[] ice_ids(Ice.Current __current) {
        return __ids;
    }

    public String ice_id() {
        return __ids[0];
    }

    public String ice_id(Ice.Current __current) {
        return __ids[0];
    }

    public static String ice_staticId() {
        return __ids[0];
    }

    public void __write(IceInternal.BasicStream __os) {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        // The proxy is encoded in place through its helper, so it is already set when __read
        // returns.
        ServerServantPrxHelper.__write(__os, ServerServantProxy);
        __os.writeObject(RequestResult);
        __os.endWriteSlice();
        super.__write(__os);
    }

    /**
     * __rid tells whether the type id is still on the stream; when true it is consumed before the
     * slice starts.
     */
    public void __read(IceInternal.BasicStream __is, boolean __rid) {
        if (__rid) {
            __is.readTypeId();
        }
        __is.startReadSlice();
        ServerServantProxy = ServerServantPrxHelper.__read(__is);
        // The object may be decoded later than this call, so the field is set through the Patcher
        // rather than assigned here.
        __is.readObject(new Patcher());
        __is.endReadSlice();
        super.__read(__is, true);
    }

    public void __write(Ice.OutputStream __outS) {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetServerServantResult was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid) {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetServerServantResult was not generated with stream support";
        throw ex;
    }

    private class Patcher implements IceInternal.Patcher {
        public void patch(Ice.Object v) {
            try {
                RequestResult = (ResultContainer) v;
            }
            catch (ClassCastException ex) {
                // A received object that is not a ResultContainer raises an unexpected-object
                // error naming the expected type and the received id.
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }

        public String type() {
            return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResultContainer";
        }
    }

    public static Ice.ObjectFactory ice_factory() {
        return _factory;
    }

    private static class __F implements Ice.ObjectFactory {
        public Ice.Object create(String type) {
            // The factory expects to be asked only for this type's id; with assertions off any id
            // yields a new empty instance.
            assert (type.equals(ice_staticId()));
            return new GetServerServantResult();
        }

        public void destroy() {
        }
    }

    private static Ice.ObjectFactory _factory = new __F();

    public static final String[] __ids = {
            "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetServerServantResult",
            "::Ice::Object"
    };
}

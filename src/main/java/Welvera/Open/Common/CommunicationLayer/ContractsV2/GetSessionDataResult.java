/*
 * Carries the reply to a session data request: a SessionData object and a ResultContainer, both
 * sent as Ice class instances by reference. __write emits the type id, then the two references in
 * a fixed order, then the base Ice::Object slice, and __read must consume them in that same order.
 * Since referenced objects can arrive after the slice, each field is set later by a Patcher whose
 * index says which field it fills. The InputStream and OutputStream overloads always throw
 * MarshalException, and ice_factory hands out the factory that builds empty instances for
 * unmarshaling.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class GetSessionDataResult extends Ice.ObjectImpl {
    public SessionData SessionDataResponse;

    public ResultContainer RequestResult;

    public GetSessionDataResult() {
    }

    public GetSessionDataResult(SessionData SessionDataResponse, ResultContainer RequestResult) {
        this.SessionDataResponse = SessionDataResponse;
        this.RequestResult = RequestResult;
    }

    /**
     * Lookup by a linear scan over __ids, so the order of __ids does not matter.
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
        // SessionDataResponse goes first; Patcher index 0 on the read side relies on this
        // position.
        __os.writeObject(SessionDataResponse);
        __os.writeObject(RequestResult);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid) {
        if (__rid) {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // Index 0 fills SessionDataResponse and index 1 fills RequestResult, matching the write
        // order; swapping them would assign each object to the wrong field.
        __is.readObject(new Patcher(0));
        __is.readObject(new Patcher(1));
        __is.endReadSlice();
        // Passing true tells the base class to consume its own type id before its slice.
        super.__read(__is, true);
    }

    public void __write(Ice.OutputStream __outS) {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetSessionDataResult was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid) {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetSessionDataResult was not generated with stream support";
        throw ex;
    }

    private class Patcher implements IceInternal.Patcher {
        Patcher(int member) {
            __member = member;
        }

        public void patch(Ice.Object v) {
            try {
                switch (__member) {
                    case 0: {
                        // The expected type id is recorded before the cast, so a failed cast
                        // reports the id of the field that was being filled.
                        __typeId = "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SessionData";
                        SessionDataResponse = (SessionData) v;
                        break;
                    }
                    case 1: {
                        __typeId = "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResultContainer";
                        RequestResult = (ResultContainer) v;
                        break;
                    }
                    // Only indexes 0 and 1 are ever created, so this branch is never reached.
                    default:
                        break;
                }
            }
            catch (ClassCastException ex) {
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }

        public String type() {
            return __typeId;
        }

        private String __typeId;
        private int __member;
    }

    public static Ice.ObjectFactory ice_factory() {
        return _factory;
    }

    private static class __F implements Ice.ObjectFactory {
        public Ice.Object create(String type) {
            // Only this type's id is expected; without assertions any id still yields a new empty
            // instance.
            assert (type.equals(ice_staticId()));
            return new GetSessionDataResult();
        }

        public void destroy() {
        }
    }

    private static Ice.ObjectFactory _factory = new __F();

    public static final String[] __ids = {
            "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetSessionDataResult",
            "::Ice::Object"
    };
}

/*
 * Pairs a ScheduledObjectsResponse with a ResultContainer as one Ice class. __write puts the type
 * id, then a slice of two object references in the order Response then RequestResult, then the
 * ObjectImpl part. __read cannot assign the fields directly. It passes one inner Patcher per
 * field, tagged 0 and 1, and the stream calls back with each decoded object. A shared static
 * factory makes the empty instance that __read fills, and the InputStream and OutputStream
 * overloads always throw.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.InputStream;
import Ice.MarshalException;
import Ice.ObjectFactory;
import Ice.ObjectImpl;
import Ice.OutputStream;

import IceInternal.Ex;

import java.util.Arrays;

public class ScheduledObjectsResult extends ObjectImpl {
    public ScheduledObjectsResult() {
    }

    /**
     * Either argument may be null; writeObject sends the reference as given.
     */
    public ScheduledObjectsResult(ScheduledObjectsResponse Response, ResultContainer RequestResult) {
        this.Response = Response;
        this.RequestResult = RequestResult;
    }

    public static ObjectFactory ice_factory() {
        return _factory;
    }

    public static String ice_staticId() {
        return __ids[0];
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid) {
        if (__rid) {
            __is.readTypeId();
        }

        __is.startReadSlice();
        // Tag 0 goes with the first reference and tag 1 with the second, matching the write order
        // of Response then RequestResult; swapping either side would put each object into the
        // wrong field.
        __is.readObject(new ScheduledObjectsResult.Patcher(0));
        __is.readObject(new ScheduledObjectsResult.Patcher(1));
        __is.endReadSlice();
        super.__read(__is, true);
    }

    public void __write(IceInternal.BasicStream __os) {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeObject(this.Response);
        __os.writeObject(this.RequestResult);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public String ice_id() {
        return __ids[0];
    }

    public String ice_id(Current __current) {
        return __ids[0];
    }

    public String[] ice_ids() {
        return __ids;
    }

    /**
     * Returns the shared static array itself, so callers must not change its elements.
     */
    public String[] ice_ids(Current __current) {
        return __ids;
    }

    public boolean ice_isA(String s) {
        return Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Current __current) {
        return Arrays.asList(__ids).contains(s);
    }

    public void __read(InputStream __is, boolean __rid) {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ScheduledObjectsResult was not generated with stream support";
        throw ex;
    }

    public void __write(OutputStream __os) {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ScheduledObjectsResult was not generated with stream support";
        throw ex;
    }

    private static ObjectFactory _factory = new ScheduledObjectsResult.__F();
    /**
     * The first entry is the id reported by ice_staticId and ice_id.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ScheduledObjectsResult",
        "::Ice::Object"
    };
    public ScheduledObjectsResponse Response;
    public ResultContainer RequestResult;

    private static class __F implements ObjectFactory {
        __F() {
        }

        public Ice.Object create(String type) {
            // The assert only runs with Java assertions enabled; otherwise any type string gives a
            // new empty result.
            assert (type.equals(ScheduledObjectsResult.ice_staticId()));
            return new ScheduledObjectsResult();
        }

        public void destroy() {
        }
    }

    /**
     * Inner, non-static class, so patch writes straight into the fields of the
     * ScheduledObjectsResult that created it.
     */
    private class Patcher implements IceInternal.Patcher {
        Patcher(int member) {
            super();
            this.__member = member;
        }

        /**
         * Example: tag 1 with a ResultContainer sets RequestResult. Tag 1 with some other class
         * goes to throwUOE, which names the ResultContainer id. A null v casts fine and leaves the
         * field null.
         */
        public void patch(Ice.Object v) {
            try {
                switch (this.__member) {
                    case 0:
                        // The expected id is recorded before the cast so that type() can name it
                        // if the cast fails.
                        this.__typeId = "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ScheduledObjectsResponse";
                        ScheduledObjectsResult.this.Response = (ScheduledObjectsResponse)v;
                        break;
                    case 1:
                        this.__typeId = "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResultContainer";
                        ScheduledObjectsResult.this.RequestResult = (ResultContainer)v;
                        break;
                }
            }
            catch (ClassCastException ex) {
                Ex.throwUOE(this.type(), v.ice_id());
            }
        }

        public String type() {
            return this.__typeId;
        }

        private String __typeId;
        private int __member;
    }
}

/*
 * Wraps an array of ScheduledObject in an Ice class so it can travel as one object. __write puts
 * the type id, a slice holding the array through ScheduledObjectsListHelper, then the ObjectImpl
 * part. __read consumes the same layout in the same order. A shared static factory makes empty
 * instances for __read to fill. Type queries answer from __ids, and the InputStream and
 * OutputStream overloads always throw.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.InputStream;
import Ice.MarshalException;
import Ice.ObjectFactory;
import Ice.ObjectImpl;
import Ice.OutputStream;

public class ScheduledObjectsResponse extends ObjectImpl {
    public ScheduledObjectsResponse() {
    }

    /**
     * Keeps the given array reference; the no-argument constructor leaves ScheduledInstances null,
     * which the list helper writes as an empty sequence.
     */
    public ScheduledObjectsResponse(ScheduledObject[] ScheduledInstances) {
        this.ScheduledInstances = ScheduledInstances;
    }

    public static ObjectFactory ice_factory() {
        return _factory;
    }

    public static String ice_staticId() {
        return __ids[0];
    }

    /**
     * When __rid is false the type id was already consumed by the caller, so only the slice is
     * read.
     */
    public void __read(IceInternal.BasicStream __is, boolean __rid) {
        if (__rid) {
            __is.readTypeId();
        }

        __is.startReadSlice();
        // Example: an empty or null array on the sending side arrives here as a ScheduledObject
        // array of length 0.
        this.ScheduledInstances = ScheduledObjectsListHelper.read(__is);
        __is.endReadSlice();
        super.__read(__is, true);
    }

    public void __write(IceInternal.BasicStream __os) {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        ScheduledObjectsListHelper.write(__os, this.ScheduledInstances);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public String ice_id() {
        return __ids[0];
    }

    public String ice_id(Current __current) {
        return __ids[0];
    }

    /**
     * Returns the shared static array itself, so callers must not change its elements.
     */
    public String[] ice_ids() {
        return __ids;
    }

    public String[] ice_ids(Current __current) {
        return __ids;
    }

    /**
     * The lookup does not depend on the order of __ids.
     */
    public boolean ice_isA(String s) {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Current __current) {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public void __read(InputStream __is, boolean __rid) {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ScheduledObjectsResponse was not generated with stream support";
        throw ex;
    }

    public void __write(OutputStream __os) {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ScheduledObjectsResponse was not generated with stream support";
        throw ex;
    }

    private static ObjectFactory _factory = new ScheduledObjectsResponse.__F();
    /**
     * The first entry is the id that ice_staticId, ice_id and the proxy helper's checks use.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ScheduledObjectsResponse",
        "::Ice::Object"
    };
    public ScheduledObject[] ScheduledInstances;

    private static class __F implements ObjectFactory {
        __F() {
        }

        public Ice.Object create(String type) {
            // The assert only runs with Java assertions enabled; otherwise any type string gives a
            // new empty response.
            assert (type.equals(ScheduledObjectsResponse.ice_staticId()));
            return new ScheduledObjectsResponse();
        }

        public void destroy() {
        }
    }
}

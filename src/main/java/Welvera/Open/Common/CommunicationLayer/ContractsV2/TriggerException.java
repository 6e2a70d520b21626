/*
 * Extends Instance with an integer Id and marshals it as one more class slice. __write emits the
 * type id and a slice holding only Id, then hands the stream to Instance for the inherited fields.
 * __read consumes the same layout in the same order. The factory creates empty instances for
 * __read to fill, and the Ice.InputStream and Ice.OutputStream overloads only throw
 * MarshalException.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.ObjectFactory;

import java.util.Arrays;

public class TriggerException extends Instance {
    public TriggerException() {

    }


    /**
     * The first four arguments go to Instance; id sets only this class's Id field.
     */
    public TriggerException(String instanceName, String instanceType, String instanceValue, int instanceIndex, int id) {
        super(instanceName, instanceType, instanceValue, instanceIndex);
        Id = id;
    }

    public static ObjectFactory ice_factory() {
        return _factory;
    }


    public static String ice_staticId() {
        // Index 2, because sorting puts the Object and Instance ids ahead of this type's id.
        return __ids[2];
    }


    /**
     * The derived slice precedes the Instance slice on the wire, so Id must be read before
     * super.__read runs.
     */
    public void __read(IceInternal.BasicStream __is, boolean __rid) {
        if (__rid) {

            __is.readTypeId();
        }
        __is.startReadSlice();

        Id = __is.readInt();

        __is.endReadSlice();
        super.__read(__is, true);
    }

    public void __read(Ice.InputStream __is, boolean __rid) {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::TriggerException was not generated with stream support";
        throw ex;
    }

    public void __write(IceInternal.BasicStream __os) {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();

        __os.writeInt(Id);

        __os.endWriteSlice();
        super.__write(__os);
    }

    public void __write(Ice.OutputStream __outS) {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::TriggerException was not generated with stream support";
        throw ex;
    }

    @Override
    public String ice_id() {
        return __ids[2];
    }

    @Override
    public String ice_id(Current __current) {
        return __ids[2];
    }


    /**
     * Must stay sorted for the binary search in ice_isA. Adding or renaming an id can move this
     * type away from index 2.
     */
    public static final String __ids[] = {
            "::Ice::Object",
            "::Welvera::Open::Common::CommunicationLayer::ContractsV2::Instance",
            "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TriggerException"
    };

    @Override
    public String[] ice_ids() {
        return __ids;
    }

    @Override
    public String[] ice_ids(Current __current) {
        return __ids;
    }

    @Override
    public boolean ice_isA(String s) {
        // Example: the Instance id is found at index 1, so a TriggerException also answers true
        // when asked whether it is an Instance.
        return Arrays.binarySearch(__ids, s) >= 0;
    }

    @Override
    public boolean ice_isA(String s, Current __current) {
        return Arrays.binarySearch(__ids, s) >= 0;
    }


    private static ObjectFactory _factory = new __F();

    private static class __F implements ObjectFactory {
        @Override
        public Ice.Object create(String type) {
            // With assertions off, any type string still yields an empty TriggerException.
            assert (type.equals(ice_staticId()));
            return new TriggerException();
        }

        @Override
        public void destroy() {
        }
    }


    /**
     * Written as a 32-bit int; if it is never set, the default of 0 is sent.
     */
    public int Id;
}

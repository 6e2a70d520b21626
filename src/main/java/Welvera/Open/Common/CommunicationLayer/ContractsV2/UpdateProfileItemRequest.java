/*
 * Wraps a single ProfileItemOperation as a class value. __write emits the type id, a slice holding
 * an object reference to Operation, and then the ObjectImpl slice. __read consumes that layout,
 * but it does not assign Operation itself; it hands an inner Patcher to readObject, which sets the
 * field when the stream supplies the decoded object. The Ice.InputStream and Ice.OutputStream
 * overloads only throw MarshalException.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.ObjectFactory;
import Ice.ObjectImpl;

import java.util.Arrays;

public class UpdateProfileItemRequest extends ObjectImpl {
    public UpdateProfileItemRequest() {

    }

    public UpdateProfileItemRequest(ProfileItemOperation operation) {
        Operation = operation;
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

        // The field is assigned inside Patcher.patch, not on this line.
        __is.readObject(new Patcher());

        __is.endReadSlice();
        super.__read(__is, true);
    }

    public void __read(Ice.InputStream __is, boolean __rid) {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::UpdateProfileItemRequest was not generated with stream support";
        throw ex;
    }

    public void __write(IceInternal.BasicStream __os) {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();

        __os.writeObject(Operation);

        __os.endWriteSlice();
        super.__write(__os);
    }

    public void __write(Ice.OutputStream __outS) {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::UpdateProfileItemRequest was not generated with stream support";
        throw ex;
    }

    @Override
    public String ice_id() {
        return __ids[0];
    }

    @Override
    public String ice_id(Current __current) {
        return __ids[0];
    }


    /**
     * Index 0 is this type; ice_isA searches the whole array, so order is not significant.
     */
    public static final String __ids[] = {
            "::Welvera::Open::Common::CommunicationLayer::ContractsV2::UpdateProfileItemRequest",
            "::Ice::Object"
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
        // Example: "::Ice::Object" matches the element at index 1, so the call returns true.
        return Arrays.asList(__ids).contains(s);
    }

    @Override
    public boolean ice_isA(String s, Current __current) {
        return Arrays.asList(__ids).contains(s);
    }


    private static ObjectFactory _factory = new __F();

    private static class __F implements ObjectFactory {
        @Override
        public Ice.Object create(String type) {
            // With assertions disabled, any type string produces an empty request.
            assert (type.equals(ice_staticId()));
            return new UpdateProfileItemRequest();
        }

        @Override
        public void destroy() {
        }
    }


    /**
     * Set by the constructor or by Patcher during __read. It is written by reference through
     * writeObject.
     */
    public ProfileItemOperation Operation;

    /**
     * A non-static inner class, so patch writes into the Operation field of the enclosing request
     * being read.
     */
    private class Patcher implements IceInternal.Patcher {
        @Override
        public void patch(Ice.Object v) {
            try {
                Operation = (ProfileItemOperation) v;
            } catch (ClassCastException ex) {
                // A decoded object of another class is reported through throwUOE with the
                // ProfileItemOperation id from type() and the object's actual id.
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }

        @Override
        public String type() {
            return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ProfileItemOperation";
        }
    }
}

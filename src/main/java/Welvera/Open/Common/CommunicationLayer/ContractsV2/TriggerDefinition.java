/*
 * Carries a trigger as a class value on the wire: a string Id, a string-to-string Properties map
 * and an array of TriggerException objects. __write emits the type id, then one slice holding Id,
 * Properties and TriggerExceptions in that order, then lets ObjectImpl append its own slice. The
 * BasicStream __read consumes the same layout in the same order. Instances come empty from the
 * shared factory and are filled by __read, while the Ice.InputStream and Ice.OutputStream
 * overloads only throw MarshalException.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.ObjectFactory;
import Ice.ObjectImpl;

import java.util.Arrays;
import java.util.Map;

public class TriggerDefinition extends ObjectImpl {

    public TriggerDefinition() {

    }

    public TriggerDefinition(String id, Map<String, String> properties, TriggerException[] triggerExceptions) {
        Id = id;
        Properties = properties;
        TriggerExceptions = triggerExceptions;
    }

    public static ObjectFactory ice_factory() {
        return _factory;
    }


    public static String ice_staticId() {
        return __ids[1];
    }


    /**
     * __rid is true when the caller has not yet consumed the type id. The slice fields must be
     * read in exactly the order __write writes them, or each later field decodes from the wrong
     * bytes.
     */
    public void __read(IceInternal.BasicStream __is, boolean __rid) {
        if(__rid)
        {

            __is.readTypeId();
        }
        __is.startReadSlice();

        Id = __is.readString();


        Properties = StringDictionaryHelper.read(__is);

        // The list helper always returns a new array, so TriggerExceptions is non-null after a
        // read even if the sender's field was null.
        TriggerExceptions = TriggerExceptionListHelper.read(__is);

        __is.endReadSlice();
        // This type's slice comes first and the ObjectImpl slice second, mirroring the order in
        // __write.
        super.__read(__is, true);
    }

    public void __read(Ice.InputStream __is, boolean __rid) {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::TriggerDefinition was not generated with stream support";
        throw ex;
    }

    public void __write(IceInternal.BasicStream __os) {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();

        __os.writeString(Id);

        StringDictionaryHelper.write(__os, Properties);

        TriggerExceptionListHelper.write(__os, TriggerExceptions);

        __os.endWriteSlice();
        super.__write(__os);
    }

    public void __write(Ice.OutputStream __outS) {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::TriggerDefinition was not generated with stream support";
        throw ex;
    }

    @Override
    public String ice_id() {
        return __ids[1];
    }

    @Override
    public String ice_id(Current __current) {
        return __ids[1];
    }


    /**
     * Must stay sorted because ice_isA binary-searches it. "::Ice::Object" sorts before
     * "::Welvera...", so index 1 is this type.
     */
    public static final String __ids[] = {
            "::Ice::Object",
            "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TriggerDefinition"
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
        // Example: "::Ice::Object" is found at index 0, so the call returns true. An unknown id
        // gives a negative insertion point, so it returns false.
        return Arrays.binarySearch(__ids, s) >= 0;
    }

    @Override
    public boolean ice_isA(String s, Current __current) {
        return Arrays.binarySearch(__ids, s) >= 0;
    }


    /**
     * One factory instance is shared and returned by every ice_factory call.
     */
    private static ObjectFactory _factory = new __F();

    private static class __F implements ObjectFactory {
        @Override
        public Ice.Object create(String type) {
            // The check runs only when assertions are enabled; otherwise any type string still
            // yields an empty TriggerDefinition.
            assert (type.equals(ice_staticId()));
            return new TriggerDefinition();
        }

        @Override
        public void destroy() {
        }
    }


    public String Id;


    public Map<String, String> Properties;


    /**
     * A null array is written as a zero-length sequence and reads back as an empty array.
     */
    public TriggerException[] TriggerExceptions;
}

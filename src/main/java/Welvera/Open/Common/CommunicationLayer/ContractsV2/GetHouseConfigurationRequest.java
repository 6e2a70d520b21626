/*
 * Holds two request settings, an int and a boolean, and encodes them on an Ice BasicStream in a
 * fixed order: the type id, then a slice with ElementTypes followed by Compressed, then the base
 * slice. The stream-API overloads always throw MarshalException. The nested factory gives the
 * runtime an empty instance for __read to fill.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;

import java.util.Arrays;

public class GetHouseConfigurationRequest extends Ice.ObjectImpl {
    public GetHouseConfigurationRequest() {
    }

    public GetHouseConfigurationRequest(int ElementTypes, boolean Compressed) {
        this.ElementTypes = ElementTypes;
        this.Compressed = Compressed;
    }

    public void __write(IceInternal.BasicStream __os) {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        // The field order must match __read, with the int before the bool; if either side swaps
        // them, both values are misread.
        __os.writeInt(ElementTypes);
        __os.writeBool(Compressed);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid) {
        if (__rid) {
            // When __rid is false, the type id is taken as already read and is not consumed here.
            __is.readTypeId();
        }
        __is.startReadSlice();
        // There is no range check, so any int from the stream is accepted as ElementTypes.
        ElementTypes = __is.readInt();
        Compressed = __is.readBool();
        __is.endReadSlice();
        super.__read(__is, true);
    }

    public void __write(Ice.OutputStream __outS) {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetHouseConfigurationRequest was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid) {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetHouseConfigurationRequest was not generated with stream support";
        throw ex;
    }

    /**
     * With the no-argument constructor, which the factory uses, this is 0 and Compressed is false.
     */
    public int ElementTypes;

    public boolean Compressed;

    public String ice_id() {
        return ice_staticId();
    }

    public String ice_id(Current __current) {
        return __ids[0];
    }

    public String[] ice_ids() {
        return __ids;
    }

    public String[] ice_ids(Current __current) {
        return __ids;
    }

    /**
     * Checks every entry of __ids, so their order does not matter. Any added id must
     * leave this type's id at index 0.
     */
    public boolean ice_isA(String s) {
        return Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Current __current) {
        return Arrays.asList(__ids).contains(s);
    }

    public static String ice_staticId() {
        return __ids[0];
    }

    public static Ice.ObjectFactory ice_factory() {
        return _factory;
    }

    private static class __F implements Ice.ObjectFactory {
        @Override
        public Ice.Object create(String type) {
            assert (type.equals(ice_staticId()));
            // The fields keep their defaults until __read fills them.
            return new GetHouseConfigurationRequest();
        }

        @Override
        public void destroy() {
        }
    }

    private static Ice.ObjectFactory _factory = new __F();

    public static final String[] __ids = { "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetHouseConfigurationRequest",
            "::Ice::Object" };
}

/*
 * Carries a ScheduledObject with an integer Id, an integer ObjectType and an array of Instance
 * values, and moves it over the BasicStream path. __write puts the type id, then one slice with
 * Id, ObjectType and Instances in that order, then the ObjectImpl part. __read expects exactly
 * that order, so the two methods must change together. A shared static factory makes empty
 * instances for __read to fill, and the ice_id and ice_isA methods answer from __ids.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.InputStream;
import Ice.MarshalException;
import Ice.ObjectFactory;
import Ice.ObjectImpl;
import Ice.OutputStream;

import java.util.Arrays;

public class ScheduledObject extends ObjectImpl {
    public ScheduledObject() {
    }

    /**
     * Keeps the given array reference as is; the no-argument constructor leaves both ints at 0 and
     * Instances null.
     */
    public ScheduledObject(int Id, int ObjectType, Instance[] Instances) {
        this.Id = Id;
        this.ObjectType = ObjectType;
        this.Instances = Instances;
    }

    public static ObjectFactory ice_factory() {
        return _factory;
    }

    public static String ice_staticId() {
        return __ids[0];
    }

    /**
     * When __rid is false the caller has already consumed the type id, so reading starts at the
     * slice.
     */
    public void __read(IceInternal.BasicStream __is, boolean __rid) {
        if (__rid) {
            __is.readTypeId();
        }

        __is.startReadSlice();
        this.Id = __is.readInt();
        this.ObjectType = __is.readInt();
        this.Instances = InstanceListHelper.read(__is);
        __is.endReadSlice();
        // The base part comes last here because __write also emits it after this slice.
        super.__read(__is, true);
    }

    public void __write(IceInternal.BasicStream __os) {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeInt(this.Id);
        __os.writeInt(this.ObjectType);
        InstanceListHelper.write(__os, this.Instances);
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

    public boolean ice_isA(String s) {
        // The lookup compares against every entry of __ids, so their order does not matter.
        return Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Current __current) {
        return Arrays.asList(__ids).contains(s);
    }

    /**
     * Only the BasicStream overloads marshal this type; this overload and its OutputStream twin
     * always throw MarshalException.
     */
    public void __read(InputStream __is, boolean __rid) {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ScheduledObject was not generated with stream support";
        throw ex;
    }

    public void __write(OutputStream __os) {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ScheduledObject was not generated with stream support";
        throw ex;
    }

    private static ObjectFactory _factory = new ScheduledObject.__F();
    /**
     * The first entry is the id returned by ice_staticId and ice_id, and the proxy helper asks
     * remote objects for the same string.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ScheduledObject",
        "::Ice::Object"
    };
    public int Id;
    public int ObjectType;
    public Instance[] Instances;

    private static class __F implements ObjectFactory {
        __F() {
        }

        public Ice.Object create(String type) {
            // The assert runs only with Java assertions enabled; without them any type string
            // still yields a new empty ScheduledObject.
            assert (type.equals(ScheduledObject.ice_staticId()));
            return new ScheduledObject();
        }

        public void destroy() {
        }
    }
}

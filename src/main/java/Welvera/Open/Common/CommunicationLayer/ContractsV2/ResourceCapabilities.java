/*
 * Value class that Ice marshals by value: seven int fields and two boolean fields in one slice.
 * __write and __read must handle the fields in the same order. With Ice's 4-byte ints and 1-byte
 * bools, the slice data is 7*4 + 2 = 30 bytes. The stream-API overloads of __write and __read
 * always throw MarshalException, so only the BasicStream path works. ice_factory gives Ice one
 * shared factory for creating blank instances before __read fills them.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.InputStream;
import Ice.MarshalException;
import Ice.OutputStream;

import IceInternal.BasicStream;

public class ResourceCapabilities extends Ice.ObjectImpl
{
    /**
     * The type id goes first, then this class's slice, and super.__write adds the base Ice::Object
     * slice last; __read must consume them in this same order.
     */
    public void __write(BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeInt(FreeSpace);
        __os.writeInt(UsedSpace);
        __os.writeInt(Capacity);
        __os.writeInt(NumberOfResources);
        __os.writeInt(MaxNumberOfResources);
        __os.writeBool(MultipleGetAllowed);
        __os.writeBool(CompressionAllowed);
        __os.writeInt(AccessRights);
        __os.writeInt(Type);
        __os.endWriteSlice();
        super.__write(__os);
    }

    /**
     * __rid is false when the caller has already consumed the type id, for example to choose the
     * factory. Reading the id a second time would shift every field that follows.
     */
    public void __read(BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        FreeSpace = __is.readInt();
        UsedSpace = __is.readInt();
        Capacity = __is.readInt();
        NumberOfResources = __is.readInt();
        MaxNumberOfResources = __is.readInt();
        MultipleGetAllowed = __is.readBool();
        CompressionAllowed = __is.readBool();
        AccessRights = __is.readInt();
        Type = __is.readInt();
        __is.endReadSlice();
        // The base slice is always read together with its id (true), which matches the way
        // super.__write emits it.
        super.__read(__is, true);
    }

    /**
     * Any use of the OutputStream or InputStream API with this type fails at once with this
     * MarshalException.
     */
    public void __write(final OutputStream __outS)
    {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ResourceCapabilities was not generated with stream support";
        throw ex;
    }

    public void __read(final InputStream __inS, boolean __rid)
    {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ResourceCapabilities was not generated with stream support";
        throw ex;
    }

    /**
     * Also serves as the result of ice_ids; it is a public array that callers receive by
     * reference.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResourceCapabilities",
        "::Ice::Object"
    };

    /**
     * ice_isA scans all of __ids, so their order does not matter to it. __ids[0] must stay this
     * type's own id.
     */
    public boolean ice_isA(String s)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Current __current)
    {
        return __ids;
    }

    public String ice_id()
    {
        return __ids[0];
    }

    public String ice_id(Current __current)
    {
        return __ids[0];
    }

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public int FreeSpace;
    public int UsedSpace;
    public int Capacity;
    public int NumberOfResources;
    public int MaxNumberOfResources;
    public boolean MultipleGetAllowed;
    public boolean CompressionAllowed;
    public int AccessRights;
    public int Type;

    public ResourceCapabilities()
    {
    }

    /**
     * Assigns all nine fields in order; the no-argument constructor leaves them at 0 and false for
     * __read to fill.
     */
    public ResourceCapabilities(int FreeSpace, int UsedSpace, int Capacity, int NumberOfResources, int MaxNumberOfResources, boolean MultipleGetAllowed, boolean CompressionAllowed, int AccessRights, int Type)
    {
        this.FreeSpace = FreeSpace;
        this.UsedSpace = UsedSpace;
        this.Capacity = Capacity;
        this.NumberOfResources = NumberOfResources;
        this.MaxNumberOfResources = MaxNumberOfResources;
        this.MultipleGetAllowed = MultipleGetAllowed;
        this.CompressionAllowed = CompressionAllowed;
        this.AccessRights = AccessRights;
        this.Type = Type;
    }

    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

    /**
     * Ice asks this factory for an empty instance when it meets this type id in a stream.
     */
    private static class _F implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // The check only runs when JVM assertions are on; without them, any type id gets a
            // ResourceCapabilities.
            assert(type.equals(ResourceCapabilities.ice_staticId()));
            return new ResourceCapabilities();
        }

        public void destroy()
        {
        }
    }

    /**
     * A single static factory instance, returned by every call to ice_factory.
     */
    private static Ice.ObjectFactory _factory = new _F();
}

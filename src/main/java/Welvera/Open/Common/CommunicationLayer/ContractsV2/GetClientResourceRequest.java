/*
 * Carries a client-resource request over Ice: an AResourceInfo class instance plus a compression
 * flag, a string id, an int and a long. __write places all five fields in one slice after the type
 * id, then lets the base class write its part. __read mirrors that order: it assigns the plain
 * values at once and hands the AResourceInfo to a Patcher, because the stream may deliver that
 * object later. The factory makes the empty instance to fill, and the stream-API overloads always
 * throw MarshalException.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class GetClientResourceRequest extends Ice.ObjectImpl
{
    public GetClientResourceRequest()
    {
    }

    public GetClientResourceRequest(AResourceInfo ResourceInfo, boolean Compressed, String RequestId, int PacketSize, long Index)
    {
        this.ResourceInfo = ResourceInfo;
        this.Compressed = Compressed;
        this.RequestId = RequestId;
        this.PacketSize = PacketSize;
        this.Index = Index;
    }

    private static Ice.ObjectFactory factory = new Factory();

    private static class Factory implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // The check is active only with assertions enabled; without it, the factory returns an
            // empty request for any type string.
            assert type.equals(ice_staticId());
            return new GetClientResourceRequest();
        }

        public void destroy()
        {
        }
    }

    public static Ice.ObjectFactory ice_factory()
    {
        return factory;
    }

    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetClientResourceRequest",
        "::Ice::Object"
    };

    public String ice_id()
    {
        return __ids[0];
    }

    public String ice_id(Ice.Current current)
    {
        return __ids[0];
    }

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Ice.Current current)
    {
        return __ids;
    }

    public boolean ice_isA(String s)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Ice.Current current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        // Only ResourceInfo is sent as an object reference; the others are plain values: a
        // one-byte bool, a size-prefixed string, a four-byte int and an eight-byte long.
        __os.writeObject(ResourceInfo);
        __os.writeBool(Compressed);
        __os.writeString(RequestId);
        __os.writeInt(PacketSize);
        __os.writeLong(Index);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // ResourceInfo may still be null after this line; the Patcher assigns it when the stream
        // resolves the reference.
        __is.readObject(new Patcher());
        Compressed = __is.readBool();
        RequestId = __is.readString();
        PacketSize = __is.readInt();
        Index = __is.readLong();
        __is.endReadSlice();
        super.__read(__is, true);
    }

    public void __write(Ice.OutputStream __out)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetClientResourceRequest was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __in, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetClientResourceRequest was not generated with stream support";
        throw ex;
    }

    public AResourceInfo ResourceInfo;

    public boolean Compressed;

    public String RequestId;

    public int PacketSize;

    public long Index;

    /**
     * Needs no member index, since this class has a single object-typed field.
     */
    private class Patcher implements IceInternal.Patcher
    {
        public void patch(Ice.Object v)
        {
            try
            {
                ResourceInfo = (AResourceInfo)v;
            }
            catch(ClassCastException ex)
            {
                // On a mismatch, the error names the fixed expected AResourceInfo id and the
                // delivered object's id.
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }

        public String type()
        {
            return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::AResourceInfo";
        }
    }
}

/*
 * Value class marshaled by Ice that carries a block of bytes, a request id string, a compressed
 * flag and two int counters. __write emits the type id, then this slice, then the base object
 * slice, and __read must consume them in the same order. The stream-API overloads always throw
 * MarshalException. ice_factory supplies one shared factory that creates empty instances for
 * __read to fill.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.InputStream;
import Ice.MarshalException;
import Ice.OutputStream;

import IceInternal.BasicStream;

public class ResourceData extends Ice.ObjectImpl
{
    public void __write(BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        // Data is written through ByteArrayHelper, and __read decodes it with the matching
        // ByteArrayHelper.read at the same position.
        ByteArrayHelper.write(__os, Data);
        __os.writeString(RequestId);
        __os.writeBool(Compressed);
        __os.writeInt(TotalSize);
        __os.writeInt(Checksum);
        __os.endWriteSlice();
        super.__write(__os);
    }

    /**
     * When __rid is false, the caller has already consumed the type id, and reading it again would
     * misalign every field.
     */
    public void __read(BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        Data = ByteArrayHelper.read(__is);
        RequestId = __is.readString();
        Compressed = __is.readBool();
        TotalSize = __is.readInt();
        Checksum = __is.readInt();
        __is.endReadSlice();
        super.__read(__is, true);
    }

    public void __write(final OutputStream __outS)
    {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ResourceData was not generated with stream support";
        throw ex;
    }

    /**
     * Input through the InputStream API is rejected in the same way as output.
     */
    public void __read(final InputStream __inS, boolean __rid)
    {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ResourceData was not generated with stream support";
        throw ex;
    }

    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResourceData",
        "::Ice::Object"
    };

    /**
     * __ids is not sorted, so the lookup is a linear search.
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

    public byte[] Data;
    public String RequestId;
    public boolean Compressed;
    public int TotalSize;
    public int Checksum;

    public ResourceData()
    {
    }

    /**
     * Stores the array reference it is given, so later changes to that array through the caller
     * are visible in Data.
     */
    public ResourceData(byte[] Data, String RequestId, boolean Compressed, int TotalSize, int Checksum)
    {
        this.Data = Data;
        this.RequestId = RequestId;
        this.Compressed = Compressed;
        this.TotalSize = TotalSize;
        this.Checksum = Checksum;
    }

    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class _F implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // The check applies only with assertions enabled; otherwise any type id yields a
            // ResourceData.
            assert(type.equals(ResourceData.ice_staticId()));
            return new ResourceData();
        }

        public void destroy()
        {
        }
    }

    private static Ice.ObjectFactory _factory = new _F();
}

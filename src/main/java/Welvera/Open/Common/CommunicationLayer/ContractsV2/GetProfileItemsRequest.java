/*
 * Bundles an array of GetProfileItem queries into one request object. __write puts this type's id
 * and a slice holding the array, written by GetProfileItemListHelper, ahead of the base slice.
 * __read takes them back in that order, and the array elements are filled in later by object
 * patching. The factory supplies empty instances for __read to fill. The Ice.InputStream and
 * Ice.OutputStream overloads always throw MarshalException.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class GetProfileItemsRequest extends Ice.ObjectImpl
{
    public GetProfileItemsRequest()
    {
    }

    public GetProfileItemsRequest(GetProfileItem[] GetProfileItems)
    {
        this.GetProfileItems = GetProfileItems;
    }

    public GetProfileItem[] GetProfileItems;

    /**
     * ice_isA searches this array entry by entry, so it need not be sorted. The first entry is
     * this type's id.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetProfileItemsRequest",
        "::Ice::Object"
    };

    /**
     * One factory instance is shared by all callers of ice_factory.
     */
    private static Ice.ObjectFactory _factory = new __F();

    public static Ice.ObjectFactory
    ice_factory()
    {
        return _factory;
    }

    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // The assert is checked only when assertions are on; the new request keeps
            // GetProfileItems null until __read sets it.
            assert(type.equals(ice_staticId()));
            return new GetProfileItemsRequest();
        }

        public void
        destroy()
        {
        }
    }

    public static String
    ice_staticId()
    {
        return __ids[0];
    }

    public void
    __read(Ice.InputStream __is, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetProfileItemsRequest was not generated with stream support";
        throw ex;
    }

    public void
    __write(Ice.OutputStream __os)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::GetProfileItemsRequest was not generated with stream support";
        throw ex;
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // When __rid is true, the type id written first by __write is consumed here without being
        // compared.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // The array is created at this point, but each element is set by a patcher once its
        // GetProfileItem instance is read, so elements can still be null right after this line.
        GetProfileItems = GetProfileItemListHelper.read(__is);
        __is.endReadSlice();
        // The base slice comes last, matching super.__write at the end of __write.
        super.__read(__is, true);
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        // A null GetProfileItems goes out as an empty sequence, so the receiver gets a zero-length
        // array rather than null.
        GetProfileItemListHelper.write(__os, GetProfileItems);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public String
    ice_id()
    {
        return __ids[0];
    }

    public String
    ice_id(Ice.Current current)
    {
        return __ids[0];
    }

    public String[]
    ice_ids()
    {
        return __ids;
    }

    public String[]
    ice_ids(Ice.Current current)
    {
        return __ids;
    }

    public boolean
    ice_isA(String s)
    {
        // Example: ice_isA("::Ice::Object") matches the second entry and returns true.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean
    ice_isA(String s, Ice.Current current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }
}

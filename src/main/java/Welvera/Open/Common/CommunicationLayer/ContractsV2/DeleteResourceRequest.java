package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Request to delete the resource described by ResourceInfo.
 **/
public class DeleteResourceRequest extends Ice.ObjectImpl
{
    /**
     * Default empty request constructor
     */
    public DeleteResourceRequest()
    {
    }


    /**
     * Delete request constructor, defining which resource the request should remove
     * @param resourcesInfo resource information of the resource to delete
     */
    public DeleteResourceRequest(AResourceInfo resourcesInfo)
    {
        ResourceInfo = resourcesInfo;
    }

    /**
     * During unmarshaling this is assigned through __P, not by __read directly.
     */
    public AResourceInfo ResourceInfo;

    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::DeleteResourceRequest",
        "::Ice::Object"
    };

    /**
     * Not supported: always throws a MarshalException
     * @param __is The Ice Stream used to read from the network
     * @param __rid whether the type id must be read first
     */
    public void __read(Ice.InputStream __is, boolean __rid)
    {
        // Only BasicStream marshaling is implemented; this stream API always fails.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::DeleteResourceRequest was not generated with stream support";
        throw ex;
    }

    /**
     * Deserialize Object value and its managed field within the internal BasicStream
     * @param __is The Ice Stream use to transfert information between network and internal object
     * @param __rid whether the type id must be read first
     */
    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            // When __rid is false, the caller has already consumed the type id.
            __is.readTypeId();
        }
        // This class's slice comes before the base slice, in the same order __write produces.
        __is.startReadSlice();
        // The instance reaches ResourceInfo later through __P, possibly after further objects have
        // been read.
        __is.readObject(new __P());
        __is.endReadSlice();

        // Passing true makes the base read its own type id, which the super call in __write wrote.
        super.__read(__is, true);
    }

    /**
     * Not supported: always throws a MarshalException
     * @param __os The Ice Stream used for write to the network
     */
    public void __write(Ice.OutputStream __os)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::DeleteResourceRequest was not generated with stream support";
        throw ex;
    }

    /**
     * Serialize Object value and its managed field within the internal BasicStream
     * @param __os The Ice Stream use to transfert information to the network
     */
    public void __write(IceInternal.BasicStream __os)
    {
        // The order here must match __read exactly: type id, this slice, then the base class.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeObject(ResourceInfo);
        __os.endWriteSlice();
        super.__write(__os);
    }

    /**
     * Patches the decoded object into ResourceInfo. A non-AResourceInfo object is reported with
     * the id returned by type().
     */
    private class __P implements IceInternal.Patcher
    {
        public void patch(Ice.Object v)
        {
            try
            {
                ResourceInfo = (AResourceInfo)v;
            }
            catch(ClassCastException ex)
            {
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }

        public String type()
        {
            return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::AResourceInfo";
        }
    }

    /** @see Ice.Object#ice_id */
    public String ice_id()
    {
        return __ids[0];
    }

    /** @see Ice.Object#ice_id */
    public String ice_id(Ice.Current __current)
    {
        return __ids[0];
    }

    /** Returns the Slice type id of this class */
    public static String ice_staticId()
    {
        return __ids[0];
    }

    /** @see Ice.Object#ice_ids */
    public String[] ice_ids()
    {
        return __ids;
    }

    /** @see Ice.Object#ice_ids */
    public String[] ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    /** @see Ice.Object#ice_isA */
    public boolean ice_isA(String s)
    {
        // __ids is not kept sorted, so the lookup scans every entry.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    /** @see Ice.Object#ice_isA */
    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    /** Returns the factory creating instances of this class */
    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static Ice.ObjectFactory _factory = new Ice.ObjectFactory()
    {
        public Ice.Object create(String type)
        {
            // The factory serves only this type id; with assertions enabled, any other id fails
            // here.
            assert(type.equals(ice_staticId()));
            // Returns an empty instance that __read then fills.
            return new DeleteResourceRequest();
        }

        public void destroy()
        {
        }
    };
}

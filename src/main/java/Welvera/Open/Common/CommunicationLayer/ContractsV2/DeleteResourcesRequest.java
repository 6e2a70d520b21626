package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Request to delete the resources described by ResourcesInfo.
 **/
public class DeleteResourcesRequest extends Ice.ObjectImpl
{
    /**
     * Default delete resource constructor
     */
    public DeleteResourcesRequest()
    {
    }

    /**
     * Delete request constructor, defining which resource the request should remove
     * @param resourcesInfo Array of resource information to be delete form a base 
     */
    public DeleteResourcesRequest(AResourceInfo resourcesInfo[])
    {
        // The caller's array is stored by reference, not copied, so later changes to it show up in
        // this request.
        ResourcesInfo = resourcesInfo;
    }

    /**
     * Array of resource to delete from a base
     */
    public AResourceInfo[] ResourcesInfo;
    
    /**
     * Slice type ids of this class
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::DeleteResourcesRequest",
        "::Ice::Object"
    };

    /**
     * Not supported: always throws a MarshalException
     * @param __is The Ice Stream used to read from the network
     * @param __rid whether the type id must be read first
     */
    @Override
    public void __read(Ice.InputStream __is, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        // Only BasicStream marshaling is implemented; this stream API always fails.
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::DeleteResourcesRequest was not generated with stream support";
        throw ex;
    }

    /**
     * Deserialize Object value and its managed field within the internal BasicStream
     * @param __is The Ice Stream use to transfert information between network and internal object
     * @param __rid whether the type id must be read first
     */
    @Override
    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            // When __rid is false, the caller has already consumed the type id.
            __is.readTypeId();
        }
        __is.startReadSlice();
        // The whole array is read inline within this class's slice.
        ResourcesInfo = ResourceInfoListHelper.read(__is);
        __is.endReadSlice();
        // The base slice follows, and true makes the base read its own type id, matching the order
        // in __write.
        super.__read(__is, true);
    }

    /**
     * Not supported: always throws a MarshalException
     * @param __os The Ice Stream used for write to the network
     */
    @Override
    public void __write(Ice.OutputStream __os)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        // Only BasicStream marshaling is implemented; this stream API always fails.
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::DeleteResourcesRequest was not generated with stream support";
        throw ex;
    }

    /**
     * Serialize Object value and its managed field within the internal BasicStream
     * @param __os The Ice Stream use to transfert information to the network
     */
    @Override
    public void __write(IceInternal.BasicStream __os)
    {
        // The order here must match __read exactly: type id, this slice, then the base class.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        ResourceInfoListHelper.write(__os, ResourcesInfo);
        __os.endWriteSlice();
        super.__write(__os);
    }

    /** @see Ice.Object#ice_id */
    @Override
    public String ice_id()
    {
        return __ids[0];
    }

    /** @see Ice.Object#ice_id */
    @Override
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
    @Override
    public String[] ice_ids()
    {
        return __ids;
    }

    /** @see Ice.Object#ice_ids */
    @Override
    public String[] ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    /** @see Ice.Object#ice_isA */
    @Override
    public boolean ice_isA(String s)
    {
        // A linear search finds any listed id, whatever the order of __ids.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    /** @see Ice.Object#ice_isA */
    @Override
    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }
    
    /**
     * Ice Factory instance
     */
    private static Ice.ObjectFactory _factory = new __F();

    /** Returns the factory creating instances of this class */
    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

    /**
     * Factory creating DeleteResourcesRequest instances
     *
     */
    private static class __F implements Ice.ObjectFactory
    {
        /** 
         * Ice ObjectFactory implementation
         *
         * @param type the input type of Ice Object  
         * @return a DeleteResourcesRequest 
         */
        public Ice.Object create(String type)
        {
            // The factory serves only this type id; with assertions enabled, any other id fails
            // here.
            assert(type.equals(ice_staticId()));
            // Returns an empty instance that __read then fills.
            return new DeleteResourcesRequest();
        }

        /**
         * @see Ice.ObjectFactory#destroy
         */
        public void destroy()
        {
        }
    }
}

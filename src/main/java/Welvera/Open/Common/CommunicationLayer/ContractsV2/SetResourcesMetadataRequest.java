/*
 * Data class that carries an array of AResourceMetadata, with the Ice hooks to create, identify
 * and marshal it. The nested factory creates an empty instance for this type id. __read and
 * __write handle this class's slice through AResourceMetadataListHelper, then hand the base slice
 * to Ice.ObjectImpl.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import java.util.Arrays;

public class SetResourcesMetadataRequest extends Ice.ObjectImpl
{
    public SetResourcesMetadataRequest()
    {
    }

    public SetResourcesMetadataRequest(AResourceMetadata[] ResourcesMetadata)
    {
        this.ResourcesMetadata = ResourcesMetadata;
    }

    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }
    private static class __F implements Ice.ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // The assert is checked only with assertions enabled. Otherwise every requested type
            // yields an empty instance.
            assert(type.equals(ice_staticId()));
            return new SetResourcesMetadataRequest();
        }

        public void
        destroy()
        {
        }
    }
    private static Ice.ObjectFactory _factory = new __F();

    /**
     * ice_isA searches this array linearly. The first entry is this type's own id.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SetResourcesMetadataRequest",
        "::Ice::Object"
    };

    public boolean ice_isA(String s)
    {
        // Exact string match on __ids; a null s returns false.
        return Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        return Arrays.asList(__ids).contains(s);
    }

    public String[] ice_ids()
    {
        // The static array itself is returned, so changes made by a caller would affect every
        // instance.
        return __ids;
    }

    public String[] ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    public String ice_id()
    {
        return __ids[0];
    }

    public String ice_id(Ice.Current __current)
    {
        return __ids[0];
    }

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        // The whole array is written by the list helper inside this class's slice.
        AResourceMetadataListHelper.write(__os, ResourcesMetadata);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // The type id is consumed here only when __rid is true. The base slice is then read with
        // true so that it reads its own id.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // The field is assigned directly from the list helper's return value, with no Patcher at
        // this level.
        ResourcesMetadata = AResourceMetadataListHelper.read(__is);
        __is.endReadSlice();
        super.__read(__is, true);
    }

    public void __write(Ice.OutputStream __outS)
    {
        // Both stream-API overloads always throw MarshalException; only BasicStream is supported.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SetResourcesMetadataRequest was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SetResourcesMetadataRequest was not generated with stream support";
        throw ex;
    }

    public AResourceMetadata[] ResourcesMetadata;
}

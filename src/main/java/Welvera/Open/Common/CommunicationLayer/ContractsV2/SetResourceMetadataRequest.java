/*
 * Data class that carries one AResourceMetadata reference, plus the Ice hooks to create, identify
 * and marshal it. The nested factory creates an empty instance when a stream meets this type id.
 * __read then fills ResourceMetadata through a Patcher, because the referenced object may be
 * resolved after the slice is read. __write emits the type id and this class's slice, then hands
 * the base slice to Ice.ObjectImpl.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import java.util.Arrays;

public class SetResourceMetadataRequest extends Ice.ObjectImpl
{
    public SetResourceMetadataRequest()
    {
    }

    public SetResourceMetadataRequest(AResourceMetadata ResourceMetadata)
    {
        this.ResourceMetadata = ResourceMetadata;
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
            // The assert runs only when assertions are enabled. Without them, any type string
            // yields a new empty instance.
            assert(type.equals(ice_staticId()));
            return new SetResourceMetadataRequest();
        }

        public void
        destroy()
        {
        }
    }
    private static Ice.ObjectFactory _factory = new __F();

    /**
     * ice_isA scans this array in order. ice_id returns the first entry, so the most-derived id stays first.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SetResourceMetadataRequest",
        "::Ice::Object"
    };

    public boolean ice_isA(String s)
    {
        // Exact, case-sensitive match against __ids; a null s gives false.
        return Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        return Arrays.asList(__ids).contains(s);
    }

    public String[] ice_ids()
    {
        // The shared static array itself is returned, so callers must not modify it.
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
        __os.writeObject(ResourceMetadata);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // The type id is read here only when __rid is true. The base slice below is always read
        // with true, so it consumes its own id.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // The field is not set at this point; the Patcher assigns it when the stream resolves the
        // reference.
        __is.readObject(new Patcher());
        __is.endReadSlice();
        super.__read(__is, true);
    }

    public void __write(Ice.OutputStream __outS)
    {
        // Both the Ice.OutputStream overload and the Ice.InputStream overload always throw
        // MarshalException, so only BasicStream marshaling works for this type.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SetResourceMetadataRequest was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SetResourceMetadataRequest was not generated with stream support";
        throw ex;
    }

    private class Patcher implements IceInternal.Patcher
    {
        public void patch(Ice.Object v)
        {
            try
            {
                // A null v casts without error and sets the field to null. An object that is not
                // an AResourceMetadata is reported by throwUOE with the expected type from type()
                // and the received object's own id.
                ResourceMetadata = (AResourceMetadata)v;
            }
            catch(ClassCastException ex)
            {
                IceInternal.Ex.throwUOE(type(), v.ice_id());
            }
        }

        public String type()
        {
            return "::Welvera::Open::Common::CommunicationLayer::ContractsV2::AResourceMetadata";
        }
    }

    public AResourceMetadata ResourceMetadata;
}

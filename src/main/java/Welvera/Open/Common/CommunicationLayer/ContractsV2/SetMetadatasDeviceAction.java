package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.ObjectFactory;

/**
 * A DeviceAction that also carries a string-to-string Metadata map in its own slice.
 */
public class SetMetadatasDeviceAction extends DeviceAction
{
    public SetMetadatasDeviceAction()
    {
    }

    /**
     * Id, Description and Bytes belong to the DeviceAction part; only Metadata is stored by this
     * class.
     */
    public SetMetadatasDeviceAction(String Id, String Description, java.util.Map<Integer, String> Bytes, java.util.Map<String, String> Metadata)
    {
        super(Id, Description, Bytes);
        this.Metadata = Metadata;
    }

    public static ObjectFactory ice_factory()
    {
        return _factory;
    }

    private static class __F implements ObjectFactory
    {
        public Ice.Object
        create(String type)
        {
            // Checked only when assertions are enabled; otherwise any type string yields a new
            // empty instance.
            assert(type.equals(ice_staticId()));
            return new SetMetadatasDeviceAction();
        }

        public void
        destroy()
        {
        }
    }
    private static ObjectFactory _factory = new __F();

    /**
     * Must stay sorted for the binarySearch in ice_isA. "::Ice::Object" and "...::DeviceAction" sort
     * before "...::SetMetadatasDeviceAction", so this type's own id is at index 2.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::DeviceAction",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SetMetadatasDeviceAction"
    };

    public static String ice_staticId()
    {
        // Index 2 follows from the sort order above. Adding or reordering ids would change which
        // entry ice_staticId and ice_id return.
        return __ids[2];
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // This type's slice comes first on the wire; the DeviceAction slice is read afterwards by
        // super.__read.
        Metadata = StringDictionaryHelper.read(__is);
        __is.endReadSlice();
        // true because the base slice carries its own type id.
        super.__read(__is, true);
    }

    public void
    __read(Ice.InputStream __is, boolean __rid)
    {
        // Only the BasicStream path is supported; this overload always throws.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SetMetadatasDeviceAction was not generated with stream support";
        throw ex;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        StringDictionaryHelper.write(__os, Metadata);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SetMetadatasDeviceAction was not generated with stream support";
        throw ex;
    }



    /**
     * Return the Slice type id associated with this object.
     * The id <code>Welvera::Open::Common::CommunicationLayer::ContractsV2::SetMetadatasDeviceAction</code> is returned.
     *
     * @return The Slice type id.
     **/
    @Override
    public String ice_id()
    {
    return __ids[2];
    }

    /**
     * Return the Slice type id associated with this object.
     * The id <code>Welvera::Open::Common::CommunicationLayer::ContractsV2::SetMetadatasDeviceAction</code> is returned.
     * @param current The Current object for the invocation.
     * @return The Slice type id.
     **/
    @Override
    public String ice_id(Current current)
    {
    return __ids[2];
    }

    /**
     * Return the Slice type ids of the interfaces supported by this object.
     * @return The Slice type ids.
     *
     **/
    @Override
    public String[] ice_ids()
    {
    return __ids;
    }

    /**
     * Return the Slice type ids of the interfaces supported by this object.
     * @param current The Current object for the invocation.
     * @return The Slice type ids.
     *
     **/
    @Override
    public String[] ice_ids(Current current)
    {
    return __ids;
    }


    /**
     * Determine whether the class is a subclass of the type specified by the given Slice type ID.
     * This operation throws if id is null.
     **/
    @Override
    public boolean ice_isA(String id)
    {
    // For example, "::Ice::Object" is found at index 0 and the DeviceAction id at index 1, so both
    // return true.
    return java.util.Arrays.binarySearch(__ids, id) >= 0;
    }

    /**
     * Determine whether the class is a subclass of the type specified by the given Slice type ID.
     * This operation throws if id is null.
     **/
    @Override
    public boolean ice_isA(String id, Current current)
    {
    return java.util.Arrays.binarySearch(__ids, id) >= 0;
    }

    public java.util.Map<String, String> Metadata;
}

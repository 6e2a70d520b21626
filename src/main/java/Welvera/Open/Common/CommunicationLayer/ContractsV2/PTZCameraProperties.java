/*
 * Device properties for a PTZ camera, adding a list of CameraPresetProperties to what
 * DeviceProperties carries, with marshaling over a BasicStream. __write emits the type id, this
 * class's slice with CameraPresets, then the parent's data, and __read walks the same sequence.
 * Calls with Ice.OutputStream or Ice.InputStream always fail with MarshalException. The static
 * factory creates blank instances for the runtime to fill through __read.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class PTZCameraProperties extends DeviceProperties
{
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        CameraPresetPropertiesListHelper.write(__os, CameraPresets);
        __os.endWriteSlice();
        // Runs after this slice closes, so the parent's data follows this class's data on the
        // wire.
        super.__write(__os);
    }

    /**
     * When __rid is false the caller has already consumed the type id. The parent is always told
     * true, so it reads the id that precedes its slice.
     */
    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        // Has to match CameraPresetPropertiesListHelper.write in __write exactly; a mismatch
        // shifts every later read.
        CameraPresets = CameraPresetPropertiesListHelper.read(__is);
        __is.endReadSlice();
        super.__read(__is, true);
    }

    public void __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::PTZCameraProperties was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::PTZCameraProperties was not generated with stream support";
        throw ex;
    }

    public PTZCameraProperties()
    {
    }

    /**
     * The four leading arguments go to DeviceProperties, and the CameraPresets array is kept by
     * reference.
     */
    public PTZCameraProperties(String DeviceId, int ModelId, java.util.Map<String, String> InstanceConfiguration, java.util.Map<String, String> ModelConfiguration, CameraPresetProperties[] CameraPresets)
    {
        super(DeviceId, ModelId, InstanceConfiguration, ModelConfiguration);
        this.CameraPresets = CameraPresets;
    }

    private static class ObjectFactoryImpl implements Ice.ObjectFactory
    {
        public Ice.Object create(String type)
        {
            // Expects only this class's id; the check runs only when assertions are enabled.
            assert type.equals(ice_staticId());
            return new PTZCameraProperties();
        }

        public void destroy()
        {
        }
    }

    private static Ice.ObjectFactory factory = new ObjectFactoryImpl();

    public static Ice.ObjectFactory ice_factory()
    {
        return factory;
    }

    /**
     * Not sorted, so ice_isA searches the whole list: "DeviceProperties" before
     * "PTZCameraProperties" before "::Ice::Object". This type's id is at index 1.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::DeviceProperties",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::PTZCameraProperties",
        "::Ice::Object"
    };

    public String ice_id()
    {
        return __ids[1];
    }

    public String ice_id(Ice.Current __current)
    {
        return __ids[1];
    }

    public static String ice_staticId()
    {
        return __ids[1];
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    public boolean ice_isA(String s)
    {
        // Returns true for the DeviceProperties id and for ::Ice::Object as well as for this
        // type's own id.
        return java.util.Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }

    /**
     * Public and may be null; it travels in this class's slice through
     * CameraPresetPropertiesListHelper.
     */
    public CameraPresetProperties[] CameraPresets;
}

/*
 * A device action that carries a Code string and a GroupStates map from integer keys to booleans,
 * on top of DeviceAction's name, description and labels. It marshals itself to and from an Ice
 * BasicStream as two slices, its own first and DeviceAction's after it. The static factory lets
 * the runtime create empty instances, which __read then fills.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public class SetAlarmGroupTargetDeviceAction extends Welvera.Open.Common.CommunicationLayer.ContractsV2.DeviceAction
{
    public SetAlarmGroupTargetDeviceAction()
    {
    }

    /**
     * Name, description and labels go to DeviceAction; the GroupStates map is stored as given, so
     * later changes by the caller show through.
     */
    public SetAlarmGroupTargetDeviceAction(String Name, String Description, java.util.Map<Integer, String> Labels, String Code, java.util.Map<Integer, Boolean> GroupStates)
    {
        super(Name, Description, Labels);
        this.Code = Code;
        this.GroupStates = GroupStates;
    }

    private static Ice.ObjectFactory _factory = new Ice.ObjectFactory()
        {
            public Ice.Object create(String type)
            {
                // The assert only runs with Java assertions enabled; create always returns a new
                // instance whose fields stay null until __read fills them.
                assert(type.equals(ice_staticId()));
                return new SetAlarmGroupTargetDeviceAction();
            }

            public void destroy()
            {
            }
        };

    public static Ice.ObjectFactory ice_factory()
    {
        return _factory;
    }

    /**
     * ice_isA binary-searches this array, so it must stay in ascending order. Index 2 is this
     * type's own id, because the root and base ids sort before it.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::DeviceAction",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SetAlarmGroupTargetDeviceAction"
    };

    /**
     * For example, "::Ice::Object" or the DeviceAction id is found, so the result is true; an
     * unknown id yields a negative insertion point, so the result is false.
     */
    public boolean ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    public String ice_id()
    {
        return __ids[2];
    }

    public String ice_id(Ice.Current __current)
    {
        return __ids[2];
    }

    public static String ice_staticId()
    {
        return __ids[2];
    }

    /**
     * This type's own slice comes first, with Code before GroupStates, then DeviceAction writes
     * its part; __read must consume the stream in exactly this order.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.writeString(Code);
        Welvera.Open.Common.CommunicationLayer.ContractsV2.IntBoolDictionaryHelper.write(__os, GroupStates);
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // __rid is false when the caller has already read the type id, so it must not be read a
        // second time here.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        Code = __is.readString();
        GroupStates = Welvera.Open.Common.CommunicationLayer.ContractsV2.IntBoolDictionaryHelper.read(__is);
        __is.endReadSlice();
        // Passes true, telling DeviceAction to read the type id that precedes its slice.
        super.__read(__is, true);
    }

    public void __write(Ice.OutputStream __outS)
    {
        // Always throws MarshalException; only the BasicStream overloads above marshal this type.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SetAlarmGroupTargetDeviceAction was not generated with stream support";
        throw ex;
    }

    public void __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SetAlarmGroupTargetDeviceAction was not generated with stream support";
        throw ex;
    }

    public String Code;

    public java.util.Map<Integer, Boolean> GroupStates;
}

/*
 * Lets the Ice runtime hand back a SetAlarmGroupTargetDeviceAction, either as an out value or
 * through a delayed patch call, and keeps it in value.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SetAlarmGroupTargetDeviceActionHolder extends Ice.ObjectHolderBase<SetAlarmGroupTargetDeviceAction>
{
    public
    SetAlarmGroupTargetDeviceActionHolder()
    {
    }

    public
    SetAlarmGroupTargetDeviceActionHolder(SetAlarmGroupTargetDeviceAction value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (SetAlarmGroupTargetDeviceAction)v;
        }
        catch(ClassCastException ex)
        {
            // A wrong class raises an error that names the expected and the received type ids; a
            // null v casts without error and sets value to null.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return SetAlarmGroupTargetDeviceAction.ice_staticId();
    }
}

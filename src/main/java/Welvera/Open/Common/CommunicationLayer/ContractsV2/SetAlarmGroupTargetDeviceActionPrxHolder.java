/*
 * Mutable box for a SetAlarmGroupTargetDeviceActionPrx, so a callee can return a proxy through the
 * public value field.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SetAlarmGroupTargetDeviceActionPrxHolder
{
    public SetAlarmGroupTargetDeviceActionPrxHolder()
    {
    }

    public SetAlarmGroupTargetDeviceActionPrxHolder(SetAlarmGroupTargetDeviceActionPrx value)
    {
        this.value = value;
    }

    public SetAlarmGroupTargetDeviceActionPrx value;
}

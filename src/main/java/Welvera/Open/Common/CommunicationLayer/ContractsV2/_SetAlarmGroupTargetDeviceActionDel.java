package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for SetAlarmGroupTargetDeviceAction; it declares no operations of its own.
 */
public interface _SetAlarmGroupTargetDeviceActionDel extends _DeviceActionDel
{
}

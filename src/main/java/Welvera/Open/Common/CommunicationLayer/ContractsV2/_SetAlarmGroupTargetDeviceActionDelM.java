package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for SetAlarmGroupTargetDeviceAction; it adds nothing to the Ice base.
 */
public final class _SetAlarmGroupTargetDeviceActionDelM extends Ice._ObjectDelM implements _SetAlarmGroupTargetDeviceActionDel
{
}

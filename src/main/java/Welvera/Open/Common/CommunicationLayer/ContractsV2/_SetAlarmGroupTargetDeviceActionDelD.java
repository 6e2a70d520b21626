package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for SetAlarmGroupTargetDeviceAction; it adds nothing to the Ice base.
 */
public final class _SetAlarmGroupTargetDeviceActionDelD extends Ice._ObjectDelD implements _SetAlarmGroupTargetDeviceActionDel
{
}

/*
 * Proxy type for the action, with no operations beyond DeviceActionPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface SetAlarmGroupTargetDeviceActionPrx extends Welvera.Open.Common.CommunicationLayer.ContractsV2.DeviceActionPrx
{
}

/*
 * Marshaling delegate for _DevicePropertiesChangedServerEventDel with only Ice._ObjectDelM
 * behaviour.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class _DevicePropertiesChangedServerEventDelM extends
		Ice._ObjectDelM implements _DevicePropertiesChangedServerEventDel
{
}

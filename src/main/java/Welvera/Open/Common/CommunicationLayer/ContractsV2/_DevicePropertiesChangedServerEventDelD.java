/*
 * Collocated delegate for _DevicePropertiesChangedServerEventDel with only Ice._ObjectDelD
 * behaviour.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class _DevicePropertiesChangedServerEventDelD extends
		Ice._ObjectDelD implements _DevicePropertiesChangedServerEventDel
{
}

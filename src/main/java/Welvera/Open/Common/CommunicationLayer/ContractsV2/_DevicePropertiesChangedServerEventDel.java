/*
 * Declares no operations of its own and inherits everything from _ServerEventDel.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface _DevicePropertiesChangedServerEventDel extends
		_ServerEventDel
{
}

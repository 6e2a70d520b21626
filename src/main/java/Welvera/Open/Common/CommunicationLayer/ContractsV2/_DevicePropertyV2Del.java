/*
 * Declares no operations of its own and inherits everything from _DevicePropertyDel.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface _DevicePropertyV2Del extends _DevicePropertyDel
{
}

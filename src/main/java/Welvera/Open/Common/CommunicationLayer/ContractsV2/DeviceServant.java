/*
 * Servant type joining Ice.Object and both operation interfaces, with no members of its own.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface DeviceServant extends Ice.Object, _DeviceServantOperations, _DeviceServantOperationsNC
{
}

/*
 * Servant type that joins Ice.Object with both ServerServant operation interfaces.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface ServerServant extends Ice.Object, _ServerServantOperations, _ServerServantOperationsNC
{
}

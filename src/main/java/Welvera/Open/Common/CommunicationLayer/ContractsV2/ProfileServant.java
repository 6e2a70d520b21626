/*
 * Profile servant: an Ice.Object that also implements both Profile operation interfaces.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface ProfileServant extends Ice.Object, _ProfileServantOperations, _ProfileServantOperationsNC
{
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Servant contract: an Ice.Object that also implements both SessionServantV2 operation interfaces.
 */
public interface SessionServantV2 extends Ice.Object, _SessionServantV2Operations, _SessionServantV2OperationsNC, Welvera.Open.Common.CommunicationLayer.Contracts.SessionServant
{
}

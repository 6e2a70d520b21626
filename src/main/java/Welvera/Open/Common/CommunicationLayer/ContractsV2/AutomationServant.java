package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Servant contract: an Ice.Object that also implements both AutomationServant operation interfaces.
 */
public interface AutomationServant extends Ice.Object, _AutomationServantOperations, _AutomationServantOperationsNC
{
}

/*
 * Servant type joining Ice.Object with the two history operation interfaces.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface HistoryServant extends Ice.Object, _HistoryServantOperations, _HistoryServantOperationsNC
{
}

/*
 * Typed proxy interface for GetAutomationServantResult with no operations beyond Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface GetAutomationServantResultPrx extends Ice.ObjectPrx
{
}

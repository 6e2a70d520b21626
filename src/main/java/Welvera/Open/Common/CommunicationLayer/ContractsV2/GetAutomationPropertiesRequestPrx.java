/*
 * Typed proxy interface for GetAutomationPropertiesRequest that adds no operations beyond
 * Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface GetAutomationPropertiesRequestPrx extends Ice.ObjectPrx
{
}

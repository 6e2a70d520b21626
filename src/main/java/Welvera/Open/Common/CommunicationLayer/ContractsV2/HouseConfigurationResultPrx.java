/*
 * Typed proxy for remote HouseConfigurationResult objects, with no operations beyond
 * Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface HouseConfigurationResultPrx extends Ice.ObjectPrx
{
}

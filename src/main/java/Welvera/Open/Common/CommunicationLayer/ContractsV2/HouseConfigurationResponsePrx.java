/*
 * Typed proxy for remote HouseConfigurationResponse objects; it adds no operations beyond
 * Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface HouseConfigurationResponsePrx extends Ice.ObjectPrx
{
}

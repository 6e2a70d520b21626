/*
 * Typed proxy for the result class; it declares no operations of its own.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface HouseConfigurationVersionsResultPrx extends Ice.ObjectPrx
{
}

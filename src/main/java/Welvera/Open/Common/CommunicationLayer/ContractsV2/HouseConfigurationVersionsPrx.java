/*
 * Typed proxy for HouseConfigurationVersions with no operations beyond Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface HouseConfigurationVersionsPrx extends Ice.ObjectPrx
{
}

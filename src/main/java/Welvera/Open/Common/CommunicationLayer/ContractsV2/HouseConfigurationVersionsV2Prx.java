/*
 * Typed proxy for HouseConfigurationVersionsV2, adding nothing beyond its parent proxy interface.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface HouseConfigurationVersionsV2Prx extends HouseConfigurationVersionsPrx
{
}

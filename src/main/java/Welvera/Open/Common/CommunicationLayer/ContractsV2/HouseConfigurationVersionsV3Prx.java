/*
 * Typed proxy for HouseConfigurationVersionsV3; it narrows V2Prx and adds no operations.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface HouseConfigurationVersionsV3Prx extends HouseConfigurationVersionsV2Prx
{
}

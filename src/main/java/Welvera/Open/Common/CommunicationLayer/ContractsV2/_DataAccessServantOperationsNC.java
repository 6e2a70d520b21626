/*
 * Declares the same two house-configuration operations without an Ice Current parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface _DataAccessServantOperationsNC
{
    HouseConfigurationResult GetHouseConfiguration(GetHouseConfigurationRequest houseConfigRequest);

    HouseConfigurationVersionsResult GetHouseConfigurationVersions();
}

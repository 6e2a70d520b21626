/*
 * Declares the two house-configuration operations in their server-side form, each taking the Ice
 * Current of the call.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;

public interface _DataAccessServantOperations
{
    HouseConfigurationResult GetHouseConfiguration(GetHouseConfigurationRequest houseConfigRequest, Current __current);

    HouseConfigurationVersionsResult GetHouseConfigurationVersions(Current __current);
}

/*
 * Declares the two house-configuration calls that both the direct and the marshaling delegate
 * implement; each takes a per-call context map and may throw LocalExceptionWrapper.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDel;

import IceInternal.LocalExceptionWrapper;

import java.util.Map;

public interface _DataAccessServantDel extends _ObjectDel
{
    HouseConfigurationResult GetHouseConfiguration(GetHouseConfigurationRequest houseConfigRequest, Map<String, String> __ctx)
        throws LocalExceptionWrapper;

    HouseConfigurationVersionsResult GetHouseConfigurationVersions(Map<String, String> __ctx)
        throws LocalExceptionWrapper;
}

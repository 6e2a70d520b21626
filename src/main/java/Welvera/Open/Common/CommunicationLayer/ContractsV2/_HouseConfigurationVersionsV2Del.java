package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for HouseConfigurationVersionsV2; it declares no operations of its own.
 */
public interface _HouseConfigurationVersionsV2Del extends _HouseConfigurationVersionsDel
{
}

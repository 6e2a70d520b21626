package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for HouseConfigurationVersionsV3; it declares no operations of its own.
 */
public interface _HouseConfigurationVersionsV3Del extends _HouseConfigurationVersionsV2Del
{
}

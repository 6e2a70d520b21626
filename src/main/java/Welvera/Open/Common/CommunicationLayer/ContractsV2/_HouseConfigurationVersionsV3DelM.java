package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for HouseConfigurationVersionsV3; it adds nothing to the Ice base.
 */
public final class _HouseConfigurationVersionsV3DelM extends Ice._ObjectDelM implements _HouseConfigurationVersionsV3Del
{
}

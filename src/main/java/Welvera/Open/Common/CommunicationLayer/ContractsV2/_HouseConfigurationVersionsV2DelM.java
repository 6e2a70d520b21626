package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for HouseConfigurationVersionsV2; it adds nothing to the Ice base.
 */
public final class _HouseConfigurationVersionsV2DelM extends Ice._ObjectDelM implements _HouseConfigurationVersionsV2Del
{
}

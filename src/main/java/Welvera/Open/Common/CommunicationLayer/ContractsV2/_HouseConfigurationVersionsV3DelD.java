package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for HouseConfigurationVersionsV3; it adds nothing to the Ice base.
 */
public final class _HouseConfigurationVersionsV3DelD extends Ice._ObjectDelD implements _HouseConfigurationVersionsV3Del
{
}

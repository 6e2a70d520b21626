package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for HouseConfigurationVersionsV2; it adds nothing to the Ice base.
 */
public final class _HouseConfigurationVersionsV2DelD extends Ice._ObjectDelD implements _HouseConfigurationVersionsV2Del
{
}

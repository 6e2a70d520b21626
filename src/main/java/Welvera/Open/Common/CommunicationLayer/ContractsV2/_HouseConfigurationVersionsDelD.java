package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for HouseConfigurationVersions; it adds nothing to the Ice base.
 */
public final class _HouseConfigurationVersionsDelD extends Ice._ObjectDelD implements _HouseConfigurationVersionsDel
{
}

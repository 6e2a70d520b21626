package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for HouseConfigurationVersionsResult; it adds nothing to the Ice base.
 */
public final class _HouseConfigurationVersionsResultDelD extends Ice._ObjectDelD implements _HouseConfigurationVersionsResultDel
{
}

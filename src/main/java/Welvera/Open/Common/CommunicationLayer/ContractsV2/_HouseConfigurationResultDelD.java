package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for HouseConfigurationResult; it adds nothing to the Ice base.
 */
public final class _HouseConfigurationResultDelD extends Ice._ObjectDelD implements _HouseConfigurationResultDel
{
}

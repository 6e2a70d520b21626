package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for HouseConfigurationVersionsChangedServerEvent; it adds nothing to the Ice
 * base.
 */
public final class _HouseConfigurationVersionsChangedServerEventDelD extends Ice._ObjectDelD implements _HouseConfigurationVersionsChangedServerEventDel
{
}

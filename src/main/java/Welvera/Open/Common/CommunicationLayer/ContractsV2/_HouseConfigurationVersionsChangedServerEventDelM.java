package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for HouseConfigurationVersionsChangedServerEvent; it adds nothing to the Ice
 * base.
 */
public final class _HouseConfigurationVersionsChangedServerEventDelM extends Ice._ObjectDelM implements _HouseConfigurationVersionsChangedServerEventDel
{
}

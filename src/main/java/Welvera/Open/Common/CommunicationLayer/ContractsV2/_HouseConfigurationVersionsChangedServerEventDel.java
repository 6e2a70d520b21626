package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for HouseConfigurationVersionsChangedServerEvent; it declares no operations of
 * its own.
 */
public interface _HouseConfigurationVersionsChangedServerEventDel extends _ServerEventDel
{
}

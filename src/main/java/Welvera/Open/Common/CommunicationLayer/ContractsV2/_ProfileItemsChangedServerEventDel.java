package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for ProfileItemsChangedServerEvent; it declares no operations of its own.
 */
public interface _ProfileItemsChangedServerEventDel extends _ServerEventDel
{
}

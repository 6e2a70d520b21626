package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for HistoryItemsChangedServerEvent; it adds nothing to the _ServerEventDel it
 * extends.
 */
public interface _HistoryItemsChangedServerEventDel extends _ServerEventDel
{
}

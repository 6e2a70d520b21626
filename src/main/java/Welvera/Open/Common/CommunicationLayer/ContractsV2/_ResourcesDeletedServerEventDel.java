package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for ResourcesDeletedServerEvent; it declares no operations of its own.
 */
public interface _ResourcesDeletedServerEventDel extends _ResourcesServerEventDel
{
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for ResourcesAddedServerEvent; it declares no operations of its own.
 */
public interface _ResourcesAddedServerEventDel extends _ResourcesServerEventDel
{
}

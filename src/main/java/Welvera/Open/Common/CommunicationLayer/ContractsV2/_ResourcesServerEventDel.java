package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for ResourcesServerEvent; it declares no operations of its own.
 */
public interface _ResourcesServerEventDel extends _ServerEventDel
{
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for SecurityStatusChangedServerEvent; it declares no operations of its own.
 */
public interface _SecurityStatusChangedServerEventDel extends _ServerEventDel
{
}

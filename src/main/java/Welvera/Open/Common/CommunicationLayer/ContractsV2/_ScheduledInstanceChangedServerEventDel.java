package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for ScheduledInstanceChangedServerEvent; it declares no operations of its own.
 */
public interface _ScheduledInstanceChangedServerEventDel extends _ServerEventDel
{
}

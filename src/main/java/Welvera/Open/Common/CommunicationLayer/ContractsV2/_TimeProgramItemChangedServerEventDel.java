package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for TimeProgramItemChangedServerEvent; it declares no operations of its own.
 */
public interface _TimeProgramItemChangedServerEventDel extends _ServerEventDel
{
}

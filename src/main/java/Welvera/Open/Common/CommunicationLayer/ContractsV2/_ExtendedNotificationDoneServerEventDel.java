package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for ExtendedNotificationDoneServerEvent; it declares no operations of its own.
 */
public interface _ExtendedNotificationDoneServerEventDel extends _ServerEventDel
{
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for ExtendedNotificationDoneServerEvent; it adds nothing to the Ice base.
 */
public final class _ExtendedNotificationDoneServerEventDelM extends Ice._ObjectDelM implements _ExtendedNotificationDoneServerEventDel
{
}

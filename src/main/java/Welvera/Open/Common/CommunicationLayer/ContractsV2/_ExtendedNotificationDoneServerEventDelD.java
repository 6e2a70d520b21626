package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for ExtendedNotificationDoneServerEvent; it adds nothing to the Ice base.
 */
public final class _ExtendedNotificationDoneServerEventDelD extends Ice._ObjectDelD implements _ExtendedNotificationDoneServerEventDel
{
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for ExtendedNotificationData; it adds nothing to the Ice base.
 */
public final class _ExtendedNotificationDataDelM extends Ice._ObjectDelM implements _ExtendedNotificationDataDel
{
}

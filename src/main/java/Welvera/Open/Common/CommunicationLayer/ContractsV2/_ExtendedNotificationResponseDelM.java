package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for ExtendedNotificationResponse; it adds nothing to the Ice base.
 */
public final class _ExtendedNotificationResponseDelM extends Ice._ObjectDelM implements _ExtendedNotificationResponseDel
{
}

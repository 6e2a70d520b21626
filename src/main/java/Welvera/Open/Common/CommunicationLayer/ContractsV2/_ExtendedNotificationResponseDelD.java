package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for ExtendedNotificationResponse; it adds nothing to the Ice base.
 */
public final class _ExtendedNotificationResponseDelD extends Ice._ObjectDelD implements _ExtendedNotificationResponseDel
{
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for ExtendedNotificationData; it adds nothing to the Ice base.
 */
public final class _ExtendedNotificationDataDelD extends Ice._ObjectDelD implements _ExtendedNotificationDataDel
{
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for ExtendedNotificationData; it declares no operations of its own.
 */
public interface _ExtendedNotificationDataDel extends Ice._ObjectDel
{
}

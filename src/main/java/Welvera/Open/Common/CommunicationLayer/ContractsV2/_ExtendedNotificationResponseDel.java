package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for ExtendedNotificationResponse; it declares no operations of its own.
 */
public interface _ExtendedNotificationResponseDel extends Ice._ObjectDel
{
}

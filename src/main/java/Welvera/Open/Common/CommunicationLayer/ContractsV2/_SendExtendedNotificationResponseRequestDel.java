package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for SendExtendedNotificationResponseRequest; it declares no operations of its
 * own.
 */
public interface _SendExtendedNotificationResponseRequestDel extends Ice._ObjectDel
{
}

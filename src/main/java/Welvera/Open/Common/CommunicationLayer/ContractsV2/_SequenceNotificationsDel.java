package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for SequenceNotifications; it declares no operations of its own.
 */
public interface _SequenceNotificationsDel extends Ice._ObjectDel
{
}

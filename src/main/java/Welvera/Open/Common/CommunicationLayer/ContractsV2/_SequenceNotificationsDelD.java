package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for SequenceNotifications; it adds nothing to the Ice base.
 */
public final class _SequenceNotificationsDelD extends Ice._ObjectDelD implements _SequenceNotificationsDel
{
}

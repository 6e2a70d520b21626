package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for SequenceNotifications; it adds nothing to the Ice base.
 */
public final class _SequenceNotificationsDelM extends Ice._ObjectDelM implements _SequenceNotificationsDel
{
}

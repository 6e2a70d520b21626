package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for SendExtendedNotificationResponseRequest; it adds nothing to the Ice base.
 */
public final class _SendExtendedNotificationResponseRequestDelM extends Ice._ObjectDelM implements _SendExtendedNotificationResponseRequestDel
{
}

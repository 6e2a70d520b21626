package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for SendExtendedNotificationResponseRequest; it adds nothing to the Ice base.
 */
public final class _SendExtendedNotificationResponseRequestDelD extends Ice._ObjectDelD implements _SendExtendedNotificationResponseRequestDel
{
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for GetPendingEventsResult; it adds nothing to the Ice base.
 */
public final class _GetPendingEventsResultDelM extends Ice._ObjectDelM implements _GetPendingEventsResultDel
{
}

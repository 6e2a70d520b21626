package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for GetPendingEventsResult; it adds nothing to the Ice base.
 */
public final class _GetPendingEventsResultDelD extends Ice._ObjectDelD implements _GetPendingEventsResultDel
{
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for GetPendingEventsResult; it declares no operations of its own.
 */
public interface _GetPendingEventsResultDel extends Ice._ObjectDel
{
}

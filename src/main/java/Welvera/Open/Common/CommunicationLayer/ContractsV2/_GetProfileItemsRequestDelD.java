package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for GetProfileItemsRequest; it adds nothing to the Ice base.
 */
public final class _GetProfileItemsRequestDelD extends Ice._ObjectDelD implements _GetProfileItemsRequestDel
{
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for GetProfileItemsRequest; it adds nothing to the Ice base.
 */
public final class _GetProfileItemsRequestDelM extends Ice._ObjectDelM implements _GetProfileItemsRequestDel
{
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for GetProfileItem; it adds nothing to the Ice base.
 */
public final class _GetProfileItemDelD extends Ice._ObjectDelD implements _GetProfileItemDel
{
}

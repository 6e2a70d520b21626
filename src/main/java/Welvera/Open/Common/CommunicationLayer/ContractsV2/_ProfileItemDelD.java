package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for ProfileItem; it adds nothing to the Ice base.
 */
public final class _ProfileItemDelD extends Ice._ObjectDelD implements _ProfileItemDel
{
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for Profile; it adds nothing to the Ice base.
 */
public final class _ProfileDelD extends Ice._ObjectDelD implements _ProfileDel
{
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for ProfileItemOperation; it adds nothing to the Ice base.
 */
public final class _ProfileItemOperationDelD extends Ice._ObjectDelD implements _ProfileItemOperationDel
{
}

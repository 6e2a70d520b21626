package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for ProfileItemOperation; it adds nothing to the Ice base.
 */
public final class _ProfileItemOperationDelM extends Ice._ObjectDelM implements _ProfileItemOperationDel
{
}

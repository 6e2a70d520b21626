package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for ProfileItem; it adds nothing to the Ice base.
 */
public final class _ProfileItemDelM extends Ice._ObjectDelM implements _ProfileItemDel
{
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for ProfileItemsChangedServerEvent; it adds nothing to the Ice base.
 */
public final class _ProfileItemsChangedServerEventDelD extends Ice._ObjectDelD implements _ProfileItemsChangedServerEventDel
{
}

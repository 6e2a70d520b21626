package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for ProfileItemsChangedServerEvent; it adds nothing to the Ice base.
 */
public final class _ProfileItemsChangedServerEventDelM extends Ice._ObjectDelM implements _ProfileItemsChangedServerEventDel
{
}

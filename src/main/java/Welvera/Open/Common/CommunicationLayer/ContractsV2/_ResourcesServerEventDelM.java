package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for ResourcesServerEvent; it adds nothing to the Ice base.
 */
public final class _ResourcesServerEventDelM extends Ice._ObjectDelM implements _ResourcesServerEventDel
{
}

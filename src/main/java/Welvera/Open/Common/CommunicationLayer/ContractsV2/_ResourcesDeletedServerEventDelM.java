package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for ResourcesDeletedServerEvent; it adds nothing to the Ice base.
 */
public final class _ResourcesDeletedServerEventDelM extends Ice._ObjectDelM implements _ResourcesDeletedServerEventDel
{
}

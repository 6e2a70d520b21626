package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for ResourcesAddedServerEvent; it adds nothing to the Ice base.
 */
public final class _ResourcesAddedServerEventDelM extends Ice._ObjectDelM implements _ResourcesAddedServerEventDel
{
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for SecurityStatusChangedServerEvent; it adds nothing to the Ice base.
 */
public final class _SecurityStatusChangedServerEventDelM extends Ice._ObjectDelM implements _SecurityStatusChangedServerEventDel
{
}

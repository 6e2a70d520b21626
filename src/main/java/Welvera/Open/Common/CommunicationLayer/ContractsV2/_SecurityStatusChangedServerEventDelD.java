package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for SecurityStatusChangedServerEvent; it adds nothing to the Ice base.
 */
public final class _SecurityStatusChangedServerEventDelD extends Ice._ObjectDelD implements _SecurityStatusChangedServerEventDel
{
}

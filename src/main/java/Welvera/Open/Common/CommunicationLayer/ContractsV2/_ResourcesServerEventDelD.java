package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for ResourcesServerEvent; it adds nothing to the Ice base.
 */
public final class _ResourcesServerEventDelD extends Ice._ObjectDelD implements _ResourcesServerEventDel
{
}

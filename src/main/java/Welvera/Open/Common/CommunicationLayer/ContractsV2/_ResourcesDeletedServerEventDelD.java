package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for ResourcesDeletedServerEvent; it adds nothing to the Ice base.
 */
public final class _ResourcesDeletedServerEventDelD extends Ice._ObjectDelD implements _ResourcesDeletedServerEventDel
{
}

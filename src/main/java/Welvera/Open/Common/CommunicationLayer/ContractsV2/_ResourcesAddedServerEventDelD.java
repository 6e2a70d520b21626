package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for ResourcesAddedServerEvent; it adds nothing to the Ice base.
 */
public final class _ResourcesAddedServerEventDelD extends Ice._ObjectDelD implements _ResourcesAddedServerEventDel
{
}

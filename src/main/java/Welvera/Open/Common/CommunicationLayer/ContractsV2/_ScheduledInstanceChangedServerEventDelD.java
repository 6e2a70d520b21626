package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for ScheduledInstanceChangedServerEvent; it adds nothing to the Ice base.
 */
public final class _ScheduledInstanceChangedServerEventDelD extends Ice._ObjectDelD implements _ScheduledInstanceChangedServerEventDel
{
}

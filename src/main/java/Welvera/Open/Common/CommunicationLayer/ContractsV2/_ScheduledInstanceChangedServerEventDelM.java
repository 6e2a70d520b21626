package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for ScheduledInstanceChangedServerEvent; it adds nothing to the Ice base.
 */
public final class _ScheduledInstanceChangedServerEventDelM extends Ice._ObjectDelM implements _ScheduledInstanceChangedServerEventDel
{
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for TimeProgramItemChangedServerEvent; it adds nothing to the Ice base.
 */
public final class _TimeProgramItemChangedServerEventDelD extends Ice._ObjectDelD implements _TimeProgramItemChangedServerEventDel
{
}

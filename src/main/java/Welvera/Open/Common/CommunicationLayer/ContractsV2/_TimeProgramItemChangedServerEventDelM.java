package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for TimeProgramItemChangedServerEvent; it adds nothing to the Ice base.
 */
public final class _TimeProgramItemChangedServerEventDelM extends Ice._ObjectDelM implements _TimeProgramItemChangedServerEventDel
{
}

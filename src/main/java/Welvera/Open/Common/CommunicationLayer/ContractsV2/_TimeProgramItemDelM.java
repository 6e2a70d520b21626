package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for TimeProgramItem; it adds nothing to the Ice base.
 */
public final class _TimeProgramItemDelM extends Ice._ObjectDelM implements _TimeProgramItemDel
{
}

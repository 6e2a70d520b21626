package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for TimeProgram; it adds nothing to the Ice base.
 */
public final class _TimeProgramDelM extends Ice._ObjectDelM implements _TimeProgramDel
{
}

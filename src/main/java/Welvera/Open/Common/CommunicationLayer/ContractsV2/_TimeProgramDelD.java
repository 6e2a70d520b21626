package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for TimeProgram; it adds nothing to the Ice base.
 */
public final class _TimeProgramDelD extends Ice._ObjectDelD implements _TimeProgramDel
{
}

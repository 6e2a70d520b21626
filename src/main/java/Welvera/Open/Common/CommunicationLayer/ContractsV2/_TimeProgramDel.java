package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for TimeProgram; it declares no operations of its own.
 */
public interface _TimeProgramDel extends _TimeProgramItemDel
{
}

/*
 * Delegate interface for ProgramException that adds nothing to _TimeProgramItemDel.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface 
_ProgramExceptionDel extends _TimeProgramItemDel
{
}

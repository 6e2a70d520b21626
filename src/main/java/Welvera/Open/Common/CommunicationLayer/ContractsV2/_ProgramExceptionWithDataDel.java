/*
 * Delegate interface for ProgramExceptionWithData that adds nothing to _ProgramExceptionDel.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface 
_ProgramExceptionWithDataDel extends _ProgramExceptionDel
{
}

/*
 * Delegate interface for ProgramCalendar that adds nothing to _TimeProgramItemDel.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface 
_ProgramCalendarDel extends _TimeProgramItemDel
{
}

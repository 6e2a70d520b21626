/*
 * Marshaling delegate for ProgramCalendar that adds no members to _ObjectDelM.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelM;

public final class 
_ProgramCalendarDelM extends _ObjectDelM implements _ProgramCalendarDel
{
}

/*
 * In-process delegate for ProgramCalendar that adds no members to _ObjectDelD.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelD;

public final class 
_ProgramCalendarDelD extends _ObjectDelD implements _ProgramCalendarDel
{
}

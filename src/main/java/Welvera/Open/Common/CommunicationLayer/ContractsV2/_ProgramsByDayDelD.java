/*
 * Empty final class joining _ObjectDelD to the _ProgramsByDayDel interface, nothing more.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelD;

public final class _ProgramsByDayDelD extends _ObjectDelD implements _ProgramsByDayDel
{

}

/*
 * In-process delegate for ProgramException that adds no members to _ObjectDelD.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelD;

public final class 
_ProgramExceptionDelD extends _ObjectDelD implements _ProgramExceptionDel
{
}

/*
 * Marshaling delegate for ProgramException that adds no members to _ObjectDelM.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelM;

public final class 
_ProgramExceptionDelM extends _ObjectDelM implements _ProgramExceptionDel
{
}

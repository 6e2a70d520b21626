/*
 * In-process delegate for ProgramExceptionWithData that adds no members to _ObjectDelD.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelD;

public final class 
_ProgramExceptionWithDataDelD extends _ObjectDelD implements _ProgramExceptionWithDataDel
{
}

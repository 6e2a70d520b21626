/*
 * Direct Ice delegate for GetTimeProgramItemsResult, with all behaviour inherited from
 * _ObjectDelD.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelD;

public final class _GetTimeProgramItemsResultDelD extends _ObjectDelD implements _GetTimeProgramItemsResultDel
{
}

/*
 * Marshaling Ice delegate for GetServantVersionsResult, with all behaviour inherited from
 * _ObjectDelM.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelM;

public final class _GetServantVersionsResultDelM extends _ObjectDelM implements _GetServantVersionsResultDel
{
}

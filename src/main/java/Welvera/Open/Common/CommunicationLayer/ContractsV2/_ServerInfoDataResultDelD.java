/*
 * Direct delegate for ServerInfoDataResult that adds nothing to Ice._ObjectDelD.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelD;

public final class _ServerInfoDataResultDelD extends _ObjectDelD implements _ServerInfoDataResultDel
{
}

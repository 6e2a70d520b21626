/*
 * Direct delegate for ServerInfoData that adds nothing to Ice._ObjectDelD.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelD;

public final class _ServerInfoDataDelD extends _ObjectDelD implements _ServerInfoDataDel
{
}

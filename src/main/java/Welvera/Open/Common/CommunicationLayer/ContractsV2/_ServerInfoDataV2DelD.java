/*
 * Direct delegate for ServerInfoDataV2 that needs no methods, because its interface chain is
 * empty.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelD;

public final class _ServerInfoDataV2DelD extends _ObjectDelD implements _ServerInfoDataV2Del
{
}

/*
 * Direct delegate for ServerInfoDataV5 that needs no methods, because its interface chain is
 * empty.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelD;

public final class _ServerInfoDataV5DelD extends _ObjectDelD implements _ServerInfoDataV5Del
{
}

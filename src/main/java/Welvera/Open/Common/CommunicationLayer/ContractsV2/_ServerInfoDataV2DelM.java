/*
 * Marshaling delegate for ServerInfoDataV2 that needs no methods, because its interface chain is
 * empty.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelM;

public final class _ServerInfoDataV2DelM extends _ObjectDelM implements _ServerInfoDataV2Del
{
}

/*
 * Marshaling delegate for ServerInfoDataV5 that needs no methods, because its interface chain is
 * empty.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelM;

public final class _ServerInfoDataV5DelM extends _ObjectDelM implements _ServerInfoDataV5Del
{
}

/*
 * Proxy type for ServerInfoDataV5, adding no operations to ServerInfoDataV4Prx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface ServerInfoDataV5Prx extends ServerInfoDataV4Prx
{
}

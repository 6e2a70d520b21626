/*
 * Proxy type for ServerInfoDataV4, adding no operations to ServerInfoDataV3Prx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface ServerInfoDataV4Prx extends ServerInfoDataV3Prx
{
}

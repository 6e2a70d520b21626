/*
 * Typed proxy for ServerInfoDataV3, accepted wherever ServerInfoDataV2Prx is expected.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface ServerInfoDataV3Prx extends ServerInfoDataV2Prx
{
}

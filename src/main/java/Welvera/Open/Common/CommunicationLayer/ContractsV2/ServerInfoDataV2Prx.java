/*
 * Typed proxy for ServerInfoDataV2, usable wherever a ServerInfoDataPrx is expected.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface ServerInfoDataV2Prx extends ServerInfoDataPrx
{
}

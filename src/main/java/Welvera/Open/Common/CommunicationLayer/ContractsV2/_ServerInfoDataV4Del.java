/*
 * Extends _ServerInfoDataV3Del without adding operations, continuing the versioned delegate chain.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface _ServerInfoDataV4Del extends _ServerInfoDataV3Del
{
}

/*
 * Extends _ServerInfoDataV2Del without adding operations, continuing the versioned delegate chain.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface _ServerInfoDataV3Del extends _ServerInfoDataV2Del
{
}

/*
 * Extends _ServerInfoDataV4Del without adding operations; it is the last link shown.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface _ServerInfoDataV5Del extends _ServerInfoDataV4Del
{
}

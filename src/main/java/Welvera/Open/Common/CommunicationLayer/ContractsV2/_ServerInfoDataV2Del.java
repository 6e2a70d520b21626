/*
 * Extends _ServerInfoDataDel without adding operations; it is the second link of the chain.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface _ServerInfoDataV2Del extends _ServerInfoDataDel
{
}

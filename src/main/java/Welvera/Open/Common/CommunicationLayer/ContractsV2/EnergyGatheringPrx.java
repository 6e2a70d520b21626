/*
 * Proxy type for EnergyGathering that extends HistoryItemPrx with no operations of its own.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface EnergyGatheringPrx extends HistoryItemPrx
{
}

/*
 * Typed proxy interface for Usage objects; it adds nothing to HistoryItemPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface UsagePrx extends HistoryItemPrx
{
}

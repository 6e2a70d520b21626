/*
 * Proxy type for this server event; adds no operations to ServerEventPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface HistoryItemDataChangedServerEventPrx extends ServerEventPrx
{
}

/*
 * Typed event proxy that inherits everything from ServerEventPrx and adds nothing.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface HistoryItemsChangedServerEventPrx extends ServerEventPrx
{
}

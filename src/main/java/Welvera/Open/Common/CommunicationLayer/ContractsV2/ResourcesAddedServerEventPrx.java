/*
 * Proxy type for this event; it adds no operations to ResourcesServerEventPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface ResourcesAddedServerEventPrx extends ResourcesServerEventPrx
{
}

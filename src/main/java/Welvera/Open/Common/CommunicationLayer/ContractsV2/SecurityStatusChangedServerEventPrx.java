/*
 * Typed proxy for the event class. It adds no operations beyond ServerEventPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface SecurityStatusChangedServerEventPrx extends ServerEventPrx
{
}

/*
 * Typed proxy for ServerClosingServerEvent. It declares nothing beyond ServerEventPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface ServerClosingServerEventPrx extends ServerEventPrx
{
}

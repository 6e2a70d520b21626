/*
 * Typed proxy for these events, adding no operations to ServerEventPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface MediaCouplerStateChangedServerEventPrx extends ServerEventPrx
{
}

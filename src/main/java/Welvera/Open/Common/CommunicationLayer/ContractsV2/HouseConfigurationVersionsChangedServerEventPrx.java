/*
 * Typed proxy for the event; it adds no operations to ServerEventPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface HouseConfigurationVersionsChangedServerEventPrx extends ServerEventPrx
{
}

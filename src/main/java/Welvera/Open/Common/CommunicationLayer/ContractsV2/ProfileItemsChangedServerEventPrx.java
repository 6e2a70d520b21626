/*
 * Typed proxy for ProfileItemsChangedServerEvent, adding nothing to ServerEventPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface ProfileItemsChangedServerEventPrx extends ServerEventPrx
{
}

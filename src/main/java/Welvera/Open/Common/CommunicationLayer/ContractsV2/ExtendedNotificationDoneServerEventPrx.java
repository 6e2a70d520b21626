/*
 * Typed proxy interface for the done event, adding no operations to ServerEventPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface ExtendedNotificationDoneServerEventPrx extends ServerEventPrx
{
}

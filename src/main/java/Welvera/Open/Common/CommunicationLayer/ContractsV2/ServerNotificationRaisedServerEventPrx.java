/*
 * Typed proxy for the event, adding no operations beyond those of ServerEventPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface ServerNotificationRaisedServerEventPrx extends ServerEventPrx
{
}

/*
 * Extends _ServerEventDel without adding operations for the notification-raised event.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface _ServerNotificationRaisedServerEventDel extends _ServerEventDel
{
}

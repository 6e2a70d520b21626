/*
 * Marshaling delegate for the notification-raised event that needs no methods, because its
 * interfaces declare none.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelM;

public final class _ServerNotificationRaisedServerEventDelM extends _ObjectDelM
	implements _ServerNotificationRaisedServerEventDel
{
}

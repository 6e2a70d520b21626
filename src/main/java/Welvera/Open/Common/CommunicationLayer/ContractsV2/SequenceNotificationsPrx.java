/*
 * Typed proxy for SequenceNotifications objects, adding no operations beyond ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrx;

public interface SequenceNotificationsPrx extends ObjectPrx
{
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrx;

/**
 * Contract for Notification informations.
 **/
public interface ExtendedNotificationDataPrx extends ObjectPrx {
}

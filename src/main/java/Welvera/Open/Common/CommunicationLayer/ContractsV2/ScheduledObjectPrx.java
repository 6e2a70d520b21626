/*
 * Proxy type for remote ScheduledObject objects, adding no operations to ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrx;

public interface ScheduledObjectPrx extends ObjectPrx
{
}

/*
 * Proxy type for remote ScheduledObjectsResponse objects, adding nothing to ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrx;

public interface ScheduledObjectsResponsePrx extends ObjectPrx
{
}

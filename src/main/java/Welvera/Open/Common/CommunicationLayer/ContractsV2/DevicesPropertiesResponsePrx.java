/*
 * Proxy type for DevicesPropertiesResponse objects; it adds no operations to the base proxy
 * interface.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrx;

public interface DevicesPropertiesResponsePrx extends ObjectPrx
{
}

/*
 * Proxy type for ResourceCapabilities; it declares no operations, so only the base ObjectPrx calls
 * are available.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrx;

public interface ResourceCapabilitiesPrx extends ObjectPrx
{
}

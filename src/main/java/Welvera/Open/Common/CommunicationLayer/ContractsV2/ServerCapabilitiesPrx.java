/*
 * Typed proxy for ServerCapabilities objects, adding no operations of its own.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrx;

public interface ServerCapabilitiesPrx extends ObjectPrx
{
}

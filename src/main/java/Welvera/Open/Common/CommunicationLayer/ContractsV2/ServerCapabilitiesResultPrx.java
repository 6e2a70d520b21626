/*
 * Typed proxy for ServerCapabilitiesResult objects, with no operations beyond ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrx;

public interface ServerCapabilitiesResultPrx extends ObjectPrx
{
}

/*
 * Proxy type for ResourceData; with no operations declared, only the inherited ObjectPrx calls can
 * be used.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrx;

public interface ResourceDataPrx extends ObjectPrx
{
}

/*
 * Typed proxy marker for ServerInfoData that adds no operations to ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrx;

public interface ServerInfoDataPrx extends ObjectPrx
{
}

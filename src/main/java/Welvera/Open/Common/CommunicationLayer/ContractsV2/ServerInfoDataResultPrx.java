/*
 * Typed proxy for a ServerInfoDataResult object, with no operations beyond ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrx;

public interface ServerInfoDataResultPrx extends ObjectPrx
{
}

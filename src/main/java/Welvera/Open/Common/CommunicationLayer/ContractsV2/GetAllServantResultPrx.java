/*
 * Proxy type for GetAllServantResult objects, declaring no operations beyond Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface GetAllServantResultPrx extends Ice.ObjectPrx
{
}

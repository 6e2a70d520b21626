package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed proxy for GetResourceRequest. It adds no operations beyond Ice.ObjectPrx.
 */
public interface GetResourceRequestPrx extends Ice.ObjectPrx
{
}

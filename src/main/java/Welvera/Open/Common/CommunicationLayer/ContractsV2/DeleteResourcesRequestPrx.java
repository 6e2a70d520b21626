package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Proxy interface for DeleteResourcesRequest.
 **/
public interface DeleteResourcesRequestPrx extends Ice.ObjectPrx
{
}

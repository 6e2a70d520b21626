package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Proxy interface for DeleteResourceRequest.
 **/
public interface DeleteResourceRequestPrx extends Ice.ObjectPrx
{
}

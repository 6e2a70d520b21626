/*
 * Typed proxy interface for the request class; it adds no operations to Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface GetServantProxyRequestPrx extends Ice.ObjectPrx
{
}

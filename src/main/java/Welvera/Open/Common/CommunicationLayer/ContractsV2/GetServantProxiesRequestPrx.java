/*
 * Typed proxy interface for GetServantProxiesRequest objects; it declares no operations of its
 * own.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface GetServantProxiesRequestPrx extends Ice.ObjectPrx
{
}

/*
 * Typed proxy interface for GetServantProxiesResult objects, adding no operations.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface GetServantProxiesResultPrx extends Ice.ObjectPrx
{
}

/*
 * Typed proxy interface for the result class; it adds no operations to Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface GetServantProxyResultPrx extends Ice.ObjectPrx
{
}

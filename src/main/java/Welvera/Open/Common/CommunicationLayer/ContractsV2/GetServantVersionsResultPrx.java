/*
 * Typed proxy interface for the versions result; it adds no operations to Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface GetServantVersionsResultPrx extends Ice.ObjectPrx
{
}

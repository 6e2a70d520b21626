/*
 * Proxy type for ResourceResult objects; it adds no operations beyond Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface ResourceResultPrx extends Ice.ObjectPrx
{
}

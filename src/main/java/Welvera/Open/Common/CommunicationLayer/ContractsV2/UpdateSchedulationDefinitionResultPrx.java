/*
 * Proxy type for remote UpdateSchedulationDefinitionResult objects; it adds no operations to
 * Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface UpdateSchedulationDefinitionResultPrx extends Ice.ObjectPrx
{
}

/*
 * Typed proxy for a remote TimeProgramOperation; it adds no operations beyond Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface TimeProgramOperationPrx extends Ice.ObjectPrx
{
}

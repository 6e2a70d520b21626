/*
 * Proxy type for the multi-instance request; it has no operations of its own.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface SetScheduledInstancesStateRequestPrx extends Ice.ObjectPrx
{
}

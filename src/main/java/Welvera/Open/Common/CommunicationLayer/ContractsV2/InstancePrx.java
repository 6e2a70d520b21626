/*
 * Typed proxy interface for Instance that adds no operations.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface InstancePrx extends Ice.ObjectPrx
{
}

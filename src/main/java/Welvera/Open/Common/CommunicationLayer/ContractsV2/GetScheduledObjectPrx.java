/*
 * Typed proxy for a remote GetScheduledObject; it adds no operations.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface GetScheduledObjectPrx extends Ice.ObjectPrx {
}

/*
 * Typed proxy for a remote GetSchedulationDefinitionsRequest; it adds no operations of its own.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface GetSchedulationDefinitionsRequestPrx extends Ice.ObjectPrx {
}

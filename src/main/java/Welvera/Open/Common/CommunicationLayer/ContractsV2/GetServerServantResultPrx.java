/*
 * Typed proxy interface for GetServerServantResult objects, adding no operations.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface GetServerServantResultPrx extends Ice.ObjectPrx {
}

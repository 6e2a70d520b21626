/*
 * Typed proxy interface for GetSessionDataResult objects; it declares no operations.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface GetSessionDataResultPrx extends Ice.ObjectPrx {
}

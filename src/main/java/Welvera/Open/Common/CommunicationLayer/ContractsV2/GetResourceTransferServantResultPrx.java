/*
 * Typed proxy interface for GetResourceTransferServantResult; it declares no operations of its
 * own.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface GetResourceTransferServantResultPrx extends Ice.ObjectPrx
{
}

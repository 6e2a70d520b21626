/*
 * Typed proxy interface for GetHistoryItemDataRequest objects, adding no operations.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface GetHistoryItemDataRequestPrx extends Ice.ObjectPrx
{
}

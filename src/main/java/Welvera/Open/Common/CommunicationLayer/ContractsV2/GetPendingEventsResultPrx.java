/*
 * Typed proxy for GetPendingEventsResult objects, declaring nothing beyond Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface GetPendingEventsResultPrx extends Ice.ObjectPrx
{
}

/*
 * Typed proxy for GetJournalResult objects that adds no operations to Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface GetJournalResultPrx extends Ice.ObjectPrx
{
}

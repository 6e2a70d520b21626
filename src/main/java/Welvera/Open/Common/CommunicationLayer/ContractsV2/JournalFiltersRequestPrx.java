/*
 * Typed proxy interface for JournalFiltersRequest that adds no operations.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface JournalFiltersRequestPrx extends Ice.ObjectPrx
{
}

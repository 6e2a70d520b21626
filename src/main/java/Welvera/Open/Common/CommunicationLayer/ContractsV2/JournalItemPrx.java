/*
 * Typed proxy interface for JournalItem that adds no operations.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface JournalItemPrx extends Ice.ObjectPrx
{
}

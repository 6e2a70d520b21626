/*
 * Typed proxy for the calendar result class, with no operations of its own.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface GetCalendarDefinitionResultPrx extends Ice.ObjectPrx
{
}

/*
 * Typed proxy interface for CalendarDefinition that adds no operations beyond Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface CalendarDefinitionPrx extends Ice.ObjectPrx{
}

/*
 * Typed proxy interface for ProgramsByDay; it adds no operations to Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface ProgramsByDayPrx extends Ice.ObjectPrx
{
}

/*
 * Typed proxy interface for ProgramIdsByDay objects. It adds no operations beyond Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface ProgramIdsByDayPrx extends Ice.ObjectPrx
{
}

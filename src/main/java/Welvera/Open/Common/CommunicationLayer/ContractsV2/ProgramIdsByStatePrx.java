/*
 * Typed proxy interface for ProgramIdsByState objects, with no operations beyond Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface ProgramIdsByStatePrx extends Ice.ObjectPrx
{
}

/*
 * Typed proxy interface for ProgramsByState; it adds no operations to Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface ProgramsByStatePrx extends Ice.ObjectPrx
{
}

/*
 * Typed proxy interface that adds no operations beyond those of Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface SendTimeProgramActionPrx extends Ice.ObjectPrx
{
}

/*
 * Typed proxy interface with no operations beyond those of Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface GetDeviceServantResultPrx extends Ice.ObjectPrx
{
}

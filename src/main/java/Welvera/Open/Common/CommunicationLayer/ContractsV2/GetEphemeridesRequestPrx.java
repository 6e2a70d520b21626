/*
 * Typed proxy interface for GetEphemeridesRequest with no operations of its own.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface GetEphemeridesRequestPrx extends Ice.ObjectPrx
{
}

/*
 * Typed proxy interface for GetEphemeridesResult objects; it declares no operations of its own.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface GetEphemeridesResultPrx extends Ice.ObjectPrx
{
}

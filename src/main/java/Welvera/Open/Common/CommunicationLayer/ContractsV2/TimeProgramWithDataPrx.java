/*
 * Proxy type for TimeProgramWithData objects; it adds no operations to TimeProgramPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface TimeProgramWithDataPrx extends TimeProgramPrx
{
}

/*
 * Proxy type for TimeProgram objects; it adds no operations to TimeProgramItemPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface TimeProgramPrx extends TimeProgramItemPrx
{
}

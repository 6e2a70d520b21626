package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed proxy for TimeProgramItemChangedServerEvent. It adds no operations beyond ServerEventPrx.
 */
public interface TimeProgramItemChangedServerEventPrx extends ServerEventPrx
{
}

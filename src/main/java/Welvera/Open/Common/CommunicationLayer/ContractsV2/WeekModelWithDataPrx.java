package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Proxy class for <code>WeekModelWithData</code>.
 **/
public interface WeekModelWithDataPrx extends WeekModelPrx
{
}

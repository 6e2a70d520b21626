package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Proxy class for <code>WeekModel</code>.
 **/
public interface WeekModelPrx extends TimeProgramItemPrx
{
}

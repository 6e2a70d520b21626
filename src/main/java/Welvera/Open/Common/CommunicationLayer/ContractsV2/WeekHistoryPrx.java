/*
 * Typed proxy interface for WeekHistory objects; it declares nothing beyond TimeProgramItemPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface WeekHistoryPrx extends TimeProgramItemPrx
{
}

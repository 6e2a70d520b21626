/*
 * Proxy type for StepAction that adds no operations beyond TimeProgramItemPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface StepActionPrx extends TimeProgramItemPrx
{
}

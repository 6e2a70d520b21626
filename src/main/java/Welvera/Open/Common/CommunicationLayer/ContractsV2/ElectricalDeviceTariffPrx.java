/*
 * Proxy type for ElectricalDeviceTariff that declares no operations beyond those inherited from
 * Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface ElectricalDeviceTariffPrx extends Ice.ObjectPrx
{
}

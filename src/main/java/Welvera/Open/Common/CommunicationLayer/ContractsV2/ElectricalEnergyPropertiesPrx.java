/*
 * Proxy type for ElectricalEnergyProperties that inherits DevicePropertiesPrx and adds no
 * operations.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface ElectricalEnergyPropertiesPrx extends DevicePropertiesPrx
{
}

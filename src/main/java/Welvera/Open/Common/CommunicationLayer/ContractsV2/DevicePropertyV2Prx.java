/*
 * Proxy type for DevicePropertyV2 that adds no operations beyond DevicePropertyPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface DevicePropertyV2Prx extends DevicePropertyPrx
{
}

/*
 * Proxy type for DeviceProperty objects that adds no operations beyond HistoryItemPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface DevicePropertyPrx extends HistoryItemPrx
{
}

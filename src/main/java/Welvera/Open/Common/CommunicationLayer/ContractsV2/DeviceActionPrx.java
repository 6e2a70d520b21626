package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed proxy for DeviceAction. It adds no operations beyond Ice.ObjectPrx.
 */
public interface DeviceActionPrx extends Ice.ObjectPrx
{
}

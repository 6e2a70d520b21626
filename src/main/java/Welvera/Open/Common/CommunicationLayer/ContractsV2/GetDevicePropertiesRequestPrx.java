package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed proxy for GetDevicePropertiesRequest. It adds no operations beyond Ice.ObjectPrx.
 */
public interface GetDevicePropertiesRequestPrx extends Ice.ObjectPrx
{
}

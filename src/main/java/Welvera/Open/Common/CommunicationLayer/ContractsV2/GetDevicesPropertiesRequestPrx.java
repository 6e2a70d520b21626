/*
 * Typed proxy interface adding no operations to Ice.ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface GetDevicesPropertiesRequestPrx extends Ice.ObjectPrx
{
}

/*
 * Typed proxy for PTZCameraProperties, adding no operations to DevicePropertiesPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface PTZCameraPropertiesPrx extends DevicePropertiesPrx
{
}

/*
 * Typed proxy for SetMetadatasDeviceAction, adding nothing to DeviceActionPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface SetMetadatasDeviceActionPrx extends DeviceActionPrx
{
}

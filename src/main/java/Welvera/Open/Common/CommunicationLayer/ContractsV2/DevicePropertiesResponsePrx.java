/*
 * Typed proxy for DevicePropertiesResponse objects; it declares no operations of its own.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrx;

public interface DevicePropertiesResponsePrx extends ObjectPrx
{
}

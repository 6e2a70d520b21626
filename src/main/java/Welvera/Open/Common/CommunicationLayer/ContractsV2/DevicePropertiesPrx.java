/*
 * Typed proxy for DeviceProperties objects; it adds no operations beyond ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrx;

public interface DevicePropertiesPrx extends ObjectPrx
{
}

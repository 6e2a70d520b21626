/*
 * Typed proxy for DevicePropertiesResult objects, with no operations beyond ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrx;

public interface DevicePropertiesResultPrx extends ObjectPrx
{
}

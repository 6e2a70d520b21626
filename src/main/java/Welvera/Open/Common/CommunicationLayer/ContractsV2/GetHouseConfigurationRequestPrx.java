/*
 * Proxy type for GetHouseConfigurationRequest objects that declares nothing beyond ObjectPrx.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrx;

public interface GetHouseConfigurationRequestPrx extends ObjectPrx {
    }

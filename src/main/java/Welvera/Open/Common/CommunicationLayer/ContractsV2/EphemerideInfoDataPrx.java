package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrx;

/**
 * Contract for ephemerides info.
 **/
public interface EphemerideInfoDataPrx extends ObjectPrx {
}

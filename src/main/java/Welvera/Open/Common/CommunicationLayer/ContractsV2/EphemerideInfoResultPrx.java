package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrx;

/**
 * Ephemeride info together with the result of the request.
 **/
public interface EphemerideInfoResultPrx extends ObjectPrx {
}

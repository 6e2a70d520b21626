package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Ephemeride info together with the result of the request.
 **/
public final class EphemerideInfoResultPrxHolder {
	public EphemerideInfoResultPrxHolder() {
	}

	public EphemerideInfoResultPrxHolder(final EphemerideInfoResultPrx __v) {
		value = __v;
	}

	/**
	 * Null until assigned; carries a proxy as an out- or inout-parameter.
	 */
	public EphemerideInfoResultPrx value;
}

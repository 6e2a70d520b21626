/*
 * Mutable box for an EphemerideInfoDataPrx, so that a proxy can be passed as an out or inout
 * parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Contract for ephemerides info.
 **/
public final class EphemerideInfoDataPrxHolder {
	public EphemerideInfoDataPrxHolder() {
	}

	public EphemerideInfoDataPrxHolder(final EphemerideInfoDataPrx __v) {
		value = __v;
	}

	public EphemerideInfoDataPrx value;
}

/*
 * Mutable box for a GetSchedulationDefinitionsRequestPrx, used to pass a proxy back through an out
 * parameter; value may be null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetSchedulationDefinitionsRequestPrxHolder {
	public GetSchedulationDefinitionsRequestPrxHolder() {
	}

	public GetSchedulationDefinitionsRequestPrxHolder(final GetSchedulationDefinitionsRequestPrx value) {
		this.value = value;
	}

	public GetSchedulationDefinitionsRequestPrx value;
}

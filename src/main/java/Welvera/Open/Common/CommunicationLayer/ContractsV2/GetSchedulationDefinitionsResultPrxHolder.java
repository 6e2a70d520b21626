/*
 * Out-parameter box for a GetSchedulationDefinitionsResultPrx; value starts null unless set in the
 * constructor.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetSchedulationDefinitionsResultPrxHolder {
	public GetSchedulationDefinitionsResultPrxHolder() {
	}

	public GetSchedulationDefinitionsResultPrxHolder(final GetSchedulationDefinitionsResultPrx value) {
		this.value = value;
	}

	public GetSchedulationDefinitionsResultPrx value;
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectHolderBase;

import IceInternal.Ex;

/**
 * Holds a GetSchedulationDefinitionsResult that the runtime supplies later through patch, once the
 * object has been unmarshalled from the stream.
 */
public final class GetSchedulationDefinitionsResultHolder extends ObjectHolderBase<GetSchedulationDefinitionsResult> {
	public GetSchedulationDefinitionsResultHolder() {
	}

	public GetSchedulationDefinitionsResultHolder(final GetSchedulationDefinitionsResult value) {
		this.value = value;
	}

	@Override
	public void patch(final Ice.Object v) {
		try {
			this.value = (GetSchedulationDefinitionsResult) v;
		} catch (final ClassCastException ex) {
			// Rejects a decoded object of the wrong class with an error that names the expected
			// and the received type id.
			Ex.throwUOE(this.type(), v.ice_id());
		}
	}

	@Override
	public String type() {
		return GetSchedulationDefinitionsResult.ice_staticId();
	}
}

/*
 * Holds a GetSchedulationDefinitionsRequest that the Ice runtime fills in later, when the object
 * is unmarshalled and passed to patch.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectHolderBase;

import IceInternal.Ex;

public final class GetSchedulationDefinitionsRequestHolder extends ObjectHolderBase<GetSchedulationDefinitionsRequest> {
	public GetSchedulationDefinitionsRequestHolder() {
	}

	public GetSchedulationDefinitionsRequestHolder(final GetSchedulationDefinitionsRequest value) {
		this.value = value;
	}

	@Override
	public void patch(final Ice.Object v) {
		try {
			this.value = (GetSchedulationDefinitionsRequest) v;
		} catch (final ClassCastException ex) {
			// Any decoded object of another type is rejected with an unexpected-object error that
			// names both the expected and the received type id.
			Ex.throwUOE(this.type(), v.ice_id());
		}
	}

	@Override
	public String type() {
		return GetSchedulationDefinitionsRequest.ice_staticId();
	}
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectHolderBase;

import IceInternal.Ex;

/**
 * Receives a GetScheduledObject through patch after the runtime unmarshals it, so a caller can
 * pick it up from value afterwards.
 */
public final class GetScheduledObjectHolder extends ObjectHolderBase<GetScheduledObject> {
	public GetScheduledObjectHolder() {
	}

	public GetScheduledObjectHolder(final GetScheduledObject value) {
		this.value = value;
	}

	@Override
	public void patch(final Ice.Object v) {
		try {
			this.value = (GetScheduledObject) v;
		} catch (final ClassCastException ex) {
			// A decoded object of any other class raises an unexpected-object error naming both
			// type ids.
			Ex.throwUOE(this.type(), v.ice_id());
		}
	}

	@Override
	public String type() {
		return GetScheduledObject.ice_staticId();
	}
}

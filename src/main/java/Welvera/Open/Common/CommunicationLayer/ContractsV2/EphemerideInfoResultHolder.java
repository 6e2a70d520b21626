/*
 * Holds an EphemerideInfoResult for out parameters and acts as the patcher that stores it once the
 * stream resolves the reference.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import IceInternal.Ex;

/**
 * Ephemeride info together with the result of the request.
 **/
public final class EphemerideInfoResultHolder extends Ice.ObjectHolderBase<EphemerideInfoResult> {
	public EphemerideInfoResultHolder() {
	}

	public EphemerideInfoResultHolder(final EphemerideInfoResult value) {
		this.value = value;
	}

	@Override
	public void patch(final Ice.Object v) {
		try {
			value = (EphemerideInfoResult) v;
		} catch (final ClassCastException ex) {
			// An object of another class fails here with the expected id from type() and the
			// received ice_id().
			Ex.throwUOE(type(), v.ice_id());
		}
	}

	@Override
	public String type() {
		return EphemerideInfoResult.ice_staticId();
	}
}

/*
 * Holds an ExtendedNotificationData for out parameters and acts as the patcher that stores it once
 * the stream resolves the reference.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import IceInternal.Ex;

/**
 * Notification message.
 **/
public final class ExtendedNotificationDataHolder extends Ice.ObjectHolderBase<ExtendedNotificationData> {
	public ExtendedNotificationDataHolder() {
	}

	public ExtendedNotificationDataHolder(final ExtendedNotificationData value) {
		this.value = value;
	}

	@Override
	public void patch(final Ice.Object v) {
		try {
			value = (ExtendedNotificationData) v;
		} catch (final ClassCastException ex) {
			// An object of another class fails here with the expected id from type() and the
			// received ice_id().
			Ex.throwUOE(type(), v.ice_id());
		}
	}

	@Override
	public String type() {
		return ExtendedNotificationData.ice_staticId();
	}
}

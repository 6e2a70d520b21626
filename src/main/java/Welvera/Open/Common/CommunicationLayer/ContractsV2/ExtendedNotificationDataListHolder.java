package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Helper class for holding ExtendedNotificationDataList as an out- or inout-parameter.
 **/
public final class ExtendedNotificationDataListHolder {
	public ExtendedNotificationDataListHolder() {
	}

	public ExtendedNotificationDataListHolder(final ExtendedNotificationData[] __v) {
		value = __v;
	}

	/**
	 * Public and null by default; a call writes its out-value here.
	 */
	public ExtendedNotificationData[] value;
}

package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Helper class for holding EphemerideInfoDataList as an out- or inout-parameter.
 **/
public final class EphemerideInfoDataListHolder {
	public EphemerideInfoDataListHolder() {
	}

	public EphemerideInfoDataListHolder(final EphemerideInfoData[] __v) {
		value = __v;
	}

	/**
	 * Public field, null until set or filled by a call's out-parameter.
	 */
	public EphemerideInfoData[] value;
}

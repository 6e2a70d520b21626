/*
 * Encodes an EphemerideInfoData array on an Ice stream as a size followed by one object reference
 * per element, and decodes it into an array whose slots are filled as the stream patches each
 * reference.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import IceInternal.BasicStream;
import IceInternal.SequencePatcher;

/**
 * Helper class for marshaling/unmarshaling EphemerideInfoDataList.
 **/
public final class EphemerideInfoDataListHelper {
	public static EphemerideInfoData[] read(final BasicStream __is) {
		// The minimum of 4 bytes per element lets the stream reject a count larger than its
		// remaining data.
		final int __len0 = __is.readAndCheckSeqSize(4);
		final String __type = EphemerideInfoData.ice_staticId();
		final EphemerideInfoData[] __r = new EphemerideInfoData[__len0];
		for (int __i0 = 0; __i0 < __len0; __i0++) {
			__is.readObject(new SequencePatcher(__r, EphemerideInfoData.class, __type,
					__i0));
		}
		return __r;
	}

	public static void write(final BasicStream __os, final EphemerideInfoData[] __v) {
		if (__v == null) {
			__os.writeSize(0);
		} else {
			__os.writeSize(__v.length);
			for (int __i0 = 0; __i0 < __v.length; __i0++) {
				__os.writeObject(__v[__i0]);
			}
		}
	}
}

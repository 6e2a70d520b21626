package com.welvera.android.domovea.tablet.utils;

/**
 * Helpers on measure values, where null and NaN both mean "no value".
 */
public final class NumericUtils {

	private NumericUtils() {}

	/**
	 * A value is valid when it is neither null, NaN nor infinite.
	 */
	public static boolean isValueValid(Double value) {
		return value != null && !value.isNaN() && !value.isInfinite();
	}

	/**
	 * Sums two values the way SQL SUM does: a missing operand (null or NaN) is skipped. When both
	 * are missing, the first one is returned as is.
	 */
	public static Double sumDoubleLikeSQL(Double a, Double b) {
		if (isMissing(b)) {
			return a;
		}
		if (isMissing(a)) {
			return b;
		}
		return a + b;
	}

	/**
	 * a - b under the same rules as {@link #sumDoubleLikeSQL(Double, Double)}: a missing a gives -b,
	 * a missing b gives a.
	 */
	public static Double substractDoubleLikeSQL(Double a, Double b) {
		if (isMissing(b)) {
			return a;
		}
		if (isMissing(a)) {
			return -b;
		}
		return a - b;
	}

	private static boolean isMissing(Double value) {
		return value == null || value.isNaN();
	}
}

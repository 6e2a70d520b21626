package com.welvera.android.domovea.tablet.utils.text;

import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Text folding for sorting and searching names.
 */
public final class TextHelper {

	private static final Pattern DIACRITICS = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");

	private TextHelper() {}

	/**
	 * Folds accents and case, so that "Éclairage" and "eclairage" give the same text. The stored
	 * names and the searched text both go through this method.
	 *
	 * @return the folded text, or null for a null text
	 */
	public static String normalize(String text) {
		if (text == null) {
			return null;
		}
		String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
		return DIACRITICS.matcher(decomposed).replaceAll("").toLowerCase(Locale.ROOT);
	}
}

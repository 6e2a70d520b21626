// Part of the home-server stand-in (stands in for the home-automation server that the app's local
// connector talks to over Ice): text, date, number and archive forms used on the wire.
package homeserver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * The forms the contract uses: dates as ISO-8601 text ("2024-05-01T07:30:00+02:00"), numbers with
 * a dot, data blobs as a ZIP archive of one entry.
 */
final class Text {

	static final Charset UTF8 = Charset.forName("UTF-8");

	private static final String ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX";

	private Text() {
	}

	static String iso(Date date) {
		return new SimpleDateFormat(ISO_FORMAT, Locale.US).format(date);
	}

	/**
	 * Reads an ISO-8601 date with or without seconds, fraction and zone (local time when no zone is
	 * given).
	 *
	 * @return the date, or null when the text is no date
	 */
	static Date parseIso(String text) {
		if (text == null) {
			return null;
		}
		String value = text.trim();
		// Drops a fraction of a second: "10:00:00.123+01:00" -> "10:00:00+01:00"
		value = value.replaceAll("(T\\d{2}:\\d{2}:\\d{2})\\.\\d+", "$1");
		String[] patterns = { "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mmXXX", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd" };
		for (String pattern : patterns) {
			SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
			format.setLenient(false);
			ParsePosition position = new ParsePosition(0);
			Date date = format.parse(value, position);
			if (date != null && position.getIndex() == value.length()) {
				return date;
			}
		}
		return null;
	}

	/**
	 * @return the number in its shortest plain form: 21.5, 20 (not 20.0), 0.25
	 */
	static String number(BigDecimal value) {
		BigDecimal stripped = value.stripTrailingZeros();
		if (stripped.scale() < 0) {
			stripped = stripped.setScale(0);
		}
		return stripped.toPlainString();
	}

	/**
	 * @return an ISO-8601 duration ("PT1H2M3S") as the clients read a duration: "01:02:03"
	 */
	static String clock(String duration) {
		long seconds = java.time.Duration.parse(duration).getSeconds();
		return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
	}

	static byte[] bytes(String text) {
		return text == null ? new byte[0] : text.getBytes(UTF8);
	}

	static String string(byte[] bytes) {
		return bytes == null ? "" : new String(bytes, UTF8);
	}

	/**
	 * @return a ZIP archive holding the data as its one entry
	 */
	static byte[] zip(byte[] data) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ZipOutputStream zip = new ZipOutputStream(out);
			zip.putNextEntry(new ZipEntry("0"));
			zip.write(data);
			zip.closeEntry();
			zip.close();
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @return the first entry of a ZIP archive
	 */
	static byte[] unzip(byte[] archive) throws IOException {
		ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(archive));
		try {
			if (zip.getNextEntry() == null) {
				throw new IOException("Empty archive");
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			while ((count = zip.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			return out.toByteArray();
		} finally {
			zip.close();
		}
	}
}

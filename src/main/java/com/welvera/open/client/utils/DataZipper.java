package com.welvera.open.client.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * This class provides methods to zip and unzip byte arrays.
 */

public class DataZipper {

	/**
	 * Uncompress a file in a ZIP format.
	 * 
	 * @param data - The byte array containing the file.
	 * @return The uncompressed byte array.
	 * @throws DataFormatException
	 * @throws IOException
	 */
	public static byte[] UnzipData(byte[] data) throws DataFormatException,
			IOException {
		ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(data));
		// Only the first entry is read, because read returns -1 at the end of the current entry.
		// If the archive has no entry, the result is empty.
		zis.getNextEntry();

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			byte[] buffer = new byte[1024];
			int i;
			while ((i = zis.read(buffer)) != -1) {
				baos.write(buffer, 0, i);
			}

			return baos.toByteArray();

		} finally {
			if (zis != null) {
				zis.close();
			}
			if (baos != null) {
				baos.close();
			}
		}

	}

	/**
	 * Compress a file using ZIP compression.
	 * 
	 * @param data - The byte array containing the file.
	 * @return The file cmpressed as a byte array.
	 * @throws DataFormatException
	 * @throws IOException
	 */
	public static byte[] ZipData(byte[] data) throws DataFormatException,
			IOException {

		// The initial capacity is only a sizing hint; the buffer grows if the archive turns out
		// larger than the input.
		ByteArrayOutputStream baos = new ByteArrayOutputStream(data.length);
		ZipOutputStream zos = new ZipOutputStream(baos);

		// The entry name is not checked on the way back, since UnzipData reads whatever entry
		// comes first.
		ZipEntry zipEntry = new ZipEntry("0");
		zipEntry.setSize(data.length);

		try {
			zos.putNextEntry(zipEntry);
			zos.write(data);
			zos.closeEntry();

		} finally {
			if (zos != null) {
				zos.close();
			}

			if (baos != null) {
				baos.close();
			}
		}

		// This is read after close on purpose: closing the zip stream writes the archive trailer,
		// so the bytes are complete only here.
		return baos.toByteArray();
	}
}

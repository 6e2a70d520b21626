/*
 * Reads an MJPEG stream over one long-lived HTTP connection and turns each JPEG part into a
 * bitmap. read builds the object and opens the connection. readFrame scans for the next JPEG start
 * marker, reads the picture by its Content-Length or else up to the end marker, decodes it, and
 * skips pictures that fail to decode. pauseStream drops the connection and nulls the stream field,
 * so a readFrame called while paused throws IOException; resumeStream reopens unless closeStream
 * has run. open, pauseStream and resumeStream are synchronized on the object, while readFrame
 * reads the volatile stream field without the lock.
 */
package com.welvera.android.domovea.tablet.ui.common.cameras.view.inputstream.impl;

import android.graphics.Bitmap;
import android.util.Log;

import com.welvera.android.domovea.tablet.ui.common.cameras.view.inputstream.CameraInputStream;
import com.welvera.android.domovea.tablet.ui.common.support.tools.HttpHelper;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.ImageResizerToolkit;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.Utils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * Frames of an MJPEG stream (multipart HTTP response of JPEG pictures), fetched with HTTP basic
 * authentication when a login is given. Pausing closes the connection; resuming opens it again.
 */
public class MjpegInputStream implements CameraInputStream {

	private static final String TAG = MjpegInputStream.class.getSimpleName();

	private static final int CONNECT_TIMEOUT_MS = 10000;
	private static final int READ_TIMEOUT_MS = 20000;
	/**
	 * Buffer size of the HTTP stream, and also the starting size of a picture buffer when the
	 * picture's length is unknown.
	 */
	private static final int BUFFER_SIZE = 16 * 1024;
	/** Bytes read at most between two pictures before the stream is taken as broken. */
	private static final int MAX_HEADER_LENGTH = 64 * 1024;
	/** Bytes of a picture at most. */
	private static final int MAX_FRAME_LENGTH = 8 * 1024 * 1024;
	/**
	 * Matched against lower-cased header lines, so the header name matches in any letter case.
	 */
	private static final String CONTENT_LENGTH = "content-length:";

	private final String url;
	private final String login;
	private final String password;

	/**
	 * Guarded by the object lock; only open and pauseStream change it.
	 */
	private HttpURLConnection connection;
	/**
	 * Volatile because readFrame reads it without the lock, from another thread; null while paused
	 * or closed.
	 */
	private volatile InputStream in;
	/**
	 * Once set, resumeStream refuses to reopen.
	 */
	private volatile boolean closed = false;
	private volatile boolean frameFound = false;

	private MjpegInputStream(String url, String login, String password) {
		this.url = url;
		this.login = login;
		this.password = password;
	}

	/**
	 * Connects to the stream.
	 *
	 * @throws IOException when the camera can't be reached or refuses the request
	 */
	public static MjpegInputStream read(String url, String login, String password) throws IOException {
		MjpegInputStream stream = new MjpegInputStream(url, login, password);
		stream.open();
		return stream;
	}

	private synchronized void open() throws IOException {
		Utils.disableConnectionReuseIfNecessary();
		HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
		urlConnection.setConnectTimeout(CONNECT_TIMEOUT_MS);
		urlConnection.setReadTimeout(READ_TIMEOUT_MS);
		if (login != null) {
			urlConnection.setRequestProperty("Authorization", HttpHelper.buildAuthorizationProp(login, password));
		}
		// getResponseCode sends the request and waits for the status line, within the two
		// timeouts.
		int responseCode = urlConnection.getResponseCode();
		if (responseCode != HttpURLConnection.HTTP_OK) {
			// The connection is released before throwing, since no caller gets a handle on it.
			urlConnection.disconnect();
			throw new IOException("MJPEG stream answered HTTP " + responseCode);
		}
		// Both fields are set only after a 200, so a failed reopen leaves the stream paused.
		connection = urlConnection;
		in = new BufferedInputStream(urlConnection.getInputStream(), BUFFER_SIZE);
	}

	@Override
	public Bitmap readFrame(int width, int height) throws IOException, InterruptedException {
		while (true) {
			// Thread.interrupted clears the flag while it checks it, so each interrupt ends the
			// loop with InterruptedException once.
			if (Thread.interrupted()) {
				throw new InterruptedException();
			}
			// Copied once so a concurrent pauseStream can't null it between the check and the
			// read.
			InputStream input = in;
			if (input == null) {
				throw new IOException("MJPEG stream not open");
			}
			byte[] frame = readJpeg(input);
			// The stream ending before a start marker means there are no more frames.
			if (frame == null) {
				return null;
			}
			Bitmap bitmap = ImageResizerToolkit.decodeSampledBitmapFromByteArray(frame, width, height);
			if (bitmap != null) {
				frameFound = true;
				return bitmap;
			}
			// A damaged picture is skipped.
			Log.w(TAG, "Undecodable MJPEG frame skipped");
		}
	}

	/**
	 * Reads the next picture: the part headers up to the JPEG start marker, then the number of
	 * bytes the Content-Length header gives, or else up to the JPEG end marker. Null at the end of
	 * the stream.
	 */
	private static byte[] readJpeg(InputStream input) throws IOException {
		// Everything before the start marker, that is the part boundary and the headers, is
		// collected to find Content-Length.
		ByteArrayOutputStream header = new ByteArrayOutputStream();
		int previous = -1;
		int current;
		while (true) {
			current = input.read();
			if (current == -1) {
				return null;
			}
			// 0xFF 0xD8 is the JPEG start-of-image marker; its first byte has already gone into
			// the header bytes, which the header parsing ignores.
			if (previous == 0xFF && current == 0xD8) {
				break;
			}
			header.write(current);
			// More than 64 KiB without a start marker ends the stream with an error.
			if (header.size() > MAX_HEADER_LENGTH) {
				throw new IOException("No JPEG picture in the MJPEG stream");
			}
			previous = current;
		}

		// ISO-8859-1 maps each byte to one char, so any byte sequence decodes.
		int contentLength = parseContentLength(header.toString("ISO-8859-1"));
		// The buffer is sized to the announced length when that length is in range, and to 16 KiB
		// otherwise.
		ByteArrayOutputStream frame = new ByteArrayOutputStream(contentLength > 0 && contentLength <= MAX_FRAME_LENGTH ? contentLength : BUFFER_SIZE);
		frame.write(0xFF);
		frame.write(0xD8);
		// The two marker bytes are already written and counted in Content-Length, so contentLength
		// - 2 bytes remain; a length of 5000 reads 4998 more bytes. A length of 2 or less, a
		// missing length or one over 8 MiB falls back to scanning.
		if (contentLength > 2 && contentLength <= MAX_FRAME_LENGTH) {
			byte[] buffer = new byte[contentLength - 2];
			int offset = 0;
			while (offset < buffer.length) {
				// read may return fewer bytes than asked, so the loop goes on until the buffer is
				// full.
				int count = input.read(buffer, offset, buffer.length - offset);
				if (count == -1) {
					throw new EOFException("MJPEG stream ended inside a picture");
				}
				offset += count;
			}
			frame.write(buffer, 0, buffer.length);
		} else {
			previous = -1;
			while (true) {
				current = input.read();
				if (current == -1) {
					throw new EOFException("MJPEG stream ended inside a picture");
				}
				frame.write(current);
				// 0xFF 0xD9 ends the picture; the byte is written before this check, so the end
				// marker stays in the frame.
				if (previous == 0xFF && current == 0xD9) {
					break;
				}
				if (frame.size() > MAX_FRAME_LENGTH) {
					throw new IOException("MJPEG picture too large");
				}
				previous = current;
			}
		}
		return frame.toByteArray();
	}

	/**
	 * The value of the Content-Length header among the part headers, or -1.
	 */
	private static int parseContentLength(String headers) {
		// Header lines may end with CRLF or with a bare LF.
		for (String line : headers.split("\r?\n")) {
			String trimmed = line.trim();
			if (trimmed.toLowerCase(Locale.US).startsWith(CONTENT_LENGTH)) {
				try {
					// "Content-Length: 5000" gives 5000; an unparsable value gives -1, so the
					// caller scans for the end marker.
					return Integer.parseInt(trimmed.substring(CONTENT_LENGTH.length()).trim());
				} catch (NumberFormatException e) {
					return -1;
				}
			}
		}
		return -1;
	}

	@Override
	public boolean frameFound() {
		return frameFound;
	}

	@Override
	public synchronized void pauseStream() {
		// Nulling the field first makes readFrame see a closed stream on its next pass.
		InputStream input = in;
		in = null;
		if (input != null) {
			try {
				input.close();
			} catch (IOException e) {
				Log.w(TAG, "Error while closing the MJPEG stream", e);
			}
		}
		if (connection != null) {
			connection.disconnect();
			connection = null;
		}
	}

	@Override
	public synchronized boolean resumeStream() {
		if (closed) {
			return false;
		}
		// Already open, so there is nothing to do.
		if (in != null) {
			return true;
		}
		try {
			open();
			return true;
		} catch (IOException e) {
			Log.w(TAG, "Can't open the MJPEG stream again", e);
			return false;
		}
	}

	@Override
	public void closeStream() {
		// Set first so that a resumeStream called after this won't reopen.
		closed = true;
		pauseStream();
	}
}

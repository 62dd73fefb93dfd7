package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Utility class to read streams line by line.
 * <p>
 * This implementation reads lines terminating with either LF (0x0A) or CRLF (0x0D, 0x0A).
 */
public final class LineReader implements Closeable {

	/**
	 * Buffer size in bytes. A line longer than the buffered data is gathered in a LineBuffer
	 * across refills.
	 */
	private static final int DEFAULT_CAPACITY = 8192;
	private static final int LINE_LENGTH = 80;

	public final FileInputStream stream;
	public final Charset charset;
	public byte[] buf;
	public int pos;
	public int end;

	/**
	 * Creates a new reader.
	 *
	 * @param stream    a file stream, open and ready for the reading, which will be closed when this
	 *                  reader is closed.
	 * @param charset   charset used for decoding bytes.
	 *
	 * @throws NullPointerException     if {@code charset} is null.
	 * @throws IllegalArgumentException if {@code charset} is not the supported encoding.
	 */
	public LineReader(FileInputStream stream, Charset charset) {
		// throw null raises NullPointerException.
		if (charset == null) {
			throw null;
		} else if(!charset.equals(CharsetConstants.ASCII)) {
			// Only ASCII is accepted, so each byte is one character. That makes it valid to scan
			// raw bytes for CR and LF.
			throw new IllegalArgumentException("Unsupported encoding");
		}

		this.stream = stream;
		this.charset = charset;
		this.buf = new byte[DEFAULT_CAPACITY];
	}

	@Override
	public final void close() throws IOException {
		synchronized (stream) {
			// A null buf marks the reader as closed. A second close does nothing and never closes
			// the stream twice.
			if (buf != null) {
				buf = null;
				stream.close();
			}
		}
	}

	/**
	 * Reads the next line of text available from this reader.
	 *
	 * A line is represented by zero or more characters followed by {@code "\n"} or
	 * {@code "\r\n"}. The string does not include the newline sequence.
	 *
	 * @return the next line of text from this reader.
	 * @throws EOFException 	if the end of the stream is reached.
	 * @throws IOException 		if an I/O error occurs or the reader is closed.
	 */
	public final String readLine() throws IOException {
		synchronized (stream) {
			if (buf == null) {
				throw new IOException("LineReader is closed");
			}
			// Read more data if we are at the end of the buffered data.
			if (pos >= end) {
				int result = stream.read(buf, 0, buf.length);
				if (result == -1) {
					throw new EOFException();
				}
				pos = 0;
				end = result;
			}
			// Try to find LF in the buffered data and return the line if successful.
			for (int i = pos; i != end; ++i) {
				if (buf[i] == '\n') {
					// The CR is stripped only if it sits in the same buffered chunk, after pos.
					// Example: bytes "ab\r\n" with pos=0 give i=3, lineEnd=2 and "ab".
					int lineEnd = ((i != pos) && (buf[i - 1] == '\r')) ? i - 1 : i;
					String res = new String(buf, pos, lineEnd - pos, charset.name());
					pos = i + 1;
					return res;
				}
			}

			// Let's anticipate up to 80 characters on top of those already read.
			LineBuffer out = new LineBuffer(this,
					end - pos + LINE_LENGTH);

			// Refill until an LF is found.
			while (true) {
				out.write(buf, pos, end - pos);
				// Mark unterminated line in case the read below throws EOFException or IOException.
				end = -1;
				int result = stream.read(buf, 0, buf.length);
				if (result == -1) {
					// On EOF the bytes already gathered for an unterminated line are dropped, so
					// trailing text without a newline is never returned.
					throw new EOFException();
				}
				pos = 0;
				end = result;
				// Try to find LF in the buffered data and return the line if successful.
				for (int i = pos; i != end; ++i) {
					if (buf[i] == '\n') {
						if (i != pos) {
							out.write(buf, pos, i - pos);
						}
						pos = i + 1;
						return out.toString();
					}
				}
			}
		}
	}
}

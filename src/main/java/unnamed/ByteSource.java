package unnamed;

import java.io.IOException;

/**
 * Source of bytes read from some input
 * <p>
 * Each method can raise {@link IOException} on an underlying stream or processing error.
 */
public interface ByteSource {
    /**
     * Method that tries to read a single byte from input
     *
     * @throws IOException underlying stream or other processing error
     */
    int read() throws IOException;

    /**
     * Method that reads given number of bytes into given buffer
     *
     * @throws IOException underlying stream or other processing error
     */
    int readBytes(byte[] buffer, int length) throws IOException;

    /**
     * Method that tries to read a short
     *
     * @throws IOException underlying stream or other processing error
     */
    short readShort() throws IOException;

    /**
     * Method that tries to skip a specified number of bytes
     *
     * @param count number of bytes
     * @return amount of data skipped
     * @throws IOException underlying stream or other processing error
     */
    long skip(long count) throws IOException;
}

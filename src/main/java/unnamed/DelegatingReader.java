/*
 * A base Reader that passes each method here through to the wrapped reader. Subclasses override
 * only the calls they need to change. toInputStream is the one method that does extra work before
 * it delegates.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract class DelegatingReader implements com.github.penfeizhou.animation.io.Reader {
    /**
     * This field is protected and not final, so a subclass can read or swap the reader that all
     * the forwarding methods use.
     */
    protected com.github.penfeizhou.animation.io.Reader reader;

    public DelegatingReader(com.github.penfeizhou.animation.io.Reader input) {
        this.reader = input;
    }

    @Override
    public int available() throws IOException {
        return this.reader.available();
    }

    @Override
    public void close() throws IOException {
        this.reader.close();
    }

    @Override
    public byte peek() throws IOException {
        return this.reader.peek();
    }

    @Override
    public int position() {
        return this.reader.position();
    }

    @Override
    public int read(byte[] buffer, int offset, int size) throws IOException {
        return this.reader.read(buffer, offset, size);
    }

    @Override
    public void reset() throws IOException {
        this.reader.reset();
    }

    @Override
    public long skip(long offset) throws IOException {
        return this.reader.skip(offset);
    }

    @Override
    public InputStream toInputStream() throws IOException {
        // Calls this.reset() rather than reader.reset(), so a subclass override of reset also runs
        // before the stream is built from the underlying reader.
        this.reset();
        return this.reader.toInputStream();
    }
}

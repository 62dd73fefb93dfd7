/*
 * Wraps a File with a thread-safe closed flag; close only sets the flag and does nothing to the
 * file itself.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class ClosableFile implements ClosableResource {

    public final File file;
    public final AtomicBoolean closed;

    public ClosableFile(File file) {
        this.file = file;
        this.closed = new AtomicBoolean(false);
    }

    @Override
    public final void close() {
        this.closed.set(true);
    }
}

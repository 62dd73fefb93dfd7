/*
 * Adapts either an okio Buffer (kind 0) or a FileOutputStream (kind 1) to the OutputStream API.
 * The constructor used fixes kind and the type that adapter is cast to. Each write method switches
 * on kind and forwards to the wrapped target. close never closes either target, and flush reaches
 * only the file stream.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okio.Buffer;

public final class OutputStreamAdapter extends OutputStream {
    /**
     * Kind 0 means adapter is a Buffer and kind 1 means a FileOutputStream; only the constructors
     * set it.
     */
    public final int kind;
    public final Object adapter;
    public OutputStreamAdapter(Buffer buffer2) {
        this.kind = 0;
        this.adapter = buffer2;
    }

    @Override
    public final void close() {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override
    public final void flush() throws IOException {
        if (this.kind == 0) {
        } else {
            ((FileOutputStream) this.adapter).flush();
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return ((Buffer) this.adapter) + ".outputStream()";
            default:
                return super.toString();
        }
    }

    @Override
    public final void write(int i) throws IOException {
        switch (this.kind) {
            case 0:
                ((Buffer) this.adapter).writeByte(i);
                return;
            default:
                ((FileOutputStream) this.adapter).write(i);
                return;
        }
    }

    @Override
    public void write(byte[] bArr) throws IOException {
        switch (this.kind) {
            case 0:
                // For a Buffer this uses the inherited OutputStream.write(byte[]), which passes
                // the whole array on to write(bArr, 0, length) below.
                super.write(bArr);
                return;
            default:
                Intrinsics.checkNotNullParameter(bArr, "");
                ((FileOutputStream) this.adapter).write(bArr);
                return;
        }
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) {
        // This method declares no IOException, so any failure from either target is rethrown
        // unchanged through sneakyThrow instead of being wrapped.
        try {
            switch (this.kind) {
                case 0:
                    Intrinsics.checkNotNullParameter(bArr, "data");
                    ((Buffer) this.adapter).write(bArr, i, i2);
                    return;
                default:
                    Intrinsics.checkNotNullParameter(bArr, "bytes");
                    ((FileOutputStream) this.adapter).write(bArr, i, i2);
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public OutputStreamAdapter(FileOutputStream fileOutputStream) {
        this.kind = 1;
        this.adapter = fileOutputStream;
    }

    // Rethrows any exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

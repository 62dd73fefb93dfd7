/*
 * Reads frames from a FrameReader until it stops, then reports to a callback how reading ended. It
 * runs as a Function0 and passes itself as the handler of each frame.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.functions.Function0;

public final class ConnectionReader implements Function0 {
    public final ConnectionCallbacks2 callback;
    public final FrameReader reader;

    public ConnectionReader(ConnectionCallbacks2 callback, FrameReader reader) {
        this.callback = callback;
        this.reader = reader;
    }

    @Override
    public final Object invoke() {
        final ConnectionCallbacks2 callback = this.callback;
        final FrameReader reader = this.reader;
        ErrorCode connectionCode = ErrorCode.INTERNAL_ERROR;
        ErrorCode streamCode = connectionCode;
        IOException exception = null;
        // Reads frames until the peer stops, then closes with codes that tell how reading ended.
        try {
            // The first read must find the settings preface; a false result is turned into an
            // IOException, so it closes as a protocol error.
            boolean isValid = reader.nextFrame(true, this);
            if (!isValid) {
                throw new IOException("Required SETTINGS preface not received");
            }

            do {
            } while (reader.nextFrame(false, this));

            // A clean end of input closes with NO_ERROR for the connection and CANCEL as the
            // stream code.
            connectionCode = ErrorCode.NO_ERROR;
            streamCode = ErrorCode.CANCEL;
        } catch (IOException e) {
            exception = e;
            connectionCode = ErrorCode.PROTOCOL_ERROR;
            streamCode = ErrorCode.PROTOCOL_ERROR;
        } finally {
            // This runs on every exit. An exception other than IOException leaves both codes at
            // INTERNAL_ERROR with a null exception before it propagates. The reader is closed only
            // after the callback.
            callback.onClose(connectionCode, streamCode, exception);
            ResourceUtils.closeQuietly(reader);
        }
        return UnitValue.INSTANCE;
    }
}

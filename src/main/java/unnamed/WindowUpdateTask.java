/*
 * A deferred task that sends a flow-control window update for one stream, given its id and
 * increment, and closes the whole connection if that fails with an IO error; it returns unit so it
 * can run as a no-argument function.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.functions.Function0;

public final class WindowUpdateTask implements Function0 {
    public final ConnectionCallbacks2 connection;
    public final int streamId;
    public final int increment;

    public WindowUpdateTask(ConnectionCallbacks2 connection, int streamId, int increment) {
        this.connection = connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override
    public final Object invoke() {
        ConnectionCallbacks2 connection = this.connection;
        int streamId = this.streamId;
        int delta = this.increment;
        try {
            // The writer may throw IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            // The increment goes through the connection's flow control with the flag set to true.
            connection.flowControl.updateWindow(streamId, delta, true);
        } catch (IOException exception) {
            // PROTOCOL_ERROR is passed as both codes, with the caught exception kept as the cause.
            StreamErrorCode error = StreamErrorCode.PROTOCOL_ERROR;
            connection.closeWithError(error, error, exception);
        }
        return UnitValue.INSTANCE;
    }
}

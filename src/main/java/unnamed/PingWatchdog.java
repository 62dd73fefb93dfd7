/*
 * Timeout that, when it fires, cancels its stream and then sends a ping on the stream's
 * connection, unless an earlier ping is still unanswered.
 */
package unnamed;

import java.net.SocketTimeoutException;

public final class PingWatchdog extends Timeout {

    public final FramedStream stream;

    public PingWatchdog(final FramedStream stream) {
        this.stream = stream;
    }

    @Override
    public final void timedOut() {
        this.stream.close(ErrorCode.CANCEL);
        final ConnectionCallbacks2 connection = this.stream.connection;
        synchronized (connection) {
            // Under the connection lock, fewer pongs than pings means a ping is still outstanding,
            // so no new one is sent. Otherwise the ping count rises and the deadline is set one
            // second (1,000,000,000 ns) from now.
            long pongsReceived = connection.pongsReceived;
            long pingsSent = connection.pingsSent;
            if (pongsReceived < pingsSent) {
                return;
            }
            connection.pingsSent = pingsSent + 1L;
            connection.pingDeadlineNanos = System.nanoTime() + 1000000000;
        }
        // The ping task is queued outside the lock, with zero delay, under the name
        // "<connectionName> ping".
        TaskScheduling.schedule(
                connection.taskQueue,
                LangUtils.concat(new StringBuilder(), connection.connectionName, " ping"),
                0L,
                new PingTask(2, connection),
                6);
    }

    public final void throwIfTimedOut() throws SocketTimeoutException {
        if (exit()) {
            throw new SocketTimeoutException("timeout");
        }
    }
}

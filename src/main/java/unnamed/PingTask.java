/*
 * A Function0 that sends one keep-alive ping and returns initialValue as its result, with kind
 * picking the owner type. Kind 0 pings a ConnectionCallbacks2 and fails it with PROTOCOL_ERROR if
 * an earlier ping is unanswered or the write fails. Every other kind pings a WebSocketSession,
 * does nothing once it has failed or has no writer, and fails it with a timeout when the last ping
 * got no pong.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;
import kotlin.jvm.functions.Function0;

public final class PingTask implements Function0 {
  public final int kind;
  public final long initialValue;
  public final Object owner;

  public PingTask(int kind, long initialValue, Object owner) {
    this.kind = kind;
    this.owner = owner;
    this.initialValue = initialValue;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0: {
        final ConnectionCallbacks2 c = (ConnectionCallbacks2) this.owner;
        long nanos = this.initialValue;
        boolean missedPong = false;
        synchronized (c) {
          // Both counters are read under the connection's lock so that ping and pong updates
          // cannot interleave; for example, pingCount 3 with pongCount 2 means one ping is still
          // unanswered.
          if (c.pongCount < c.pingCount) {
            missedPong = true;
          } else {
            c.pingCount++;
          }
        }
        if (missedPong) {
          // Another ping is still outstanding. Fail the connection.
          c.failConnection(StreamErrorCode.PROTOCOL_ERROR, StreamErrorCode.PROTOCOL_ERROR, null);
          // -1 is returned here instead of the interval, and only on this path.
          return -1L;
        }
        try {
          c.frameWriter.writePing(1, 0, false);
        } catch (IOException e) {
          c.failConnection(StreamErrorCode.PROTOCOL_ERROR, StreamErrorCode.PROTOCOL_ERROR, e);
        }
        return nanos;
      }
      default: {
        final WebSocketSession c = (WebSocketSession) this.owner;
        long nanos = this.initialValue;
        FrameWriter stream = null;
        int degradedIntervalCount = -1;
        synchronized (c) {
          // Returning nanos keeps the result the same even when no ping is sent.
          if (c.failed) return nanos;
          stream = c.writer;
          if (stream == null) return nanos;
          // A previous ping is still waiting for its pong.
          if (c.awaitingPong) {
            // The count is taken before the increment; for example, sentPingCount 5 gives a
            // message of 4 successful ping/pongs.
            degradedIntervalCount = c.sentPingCount;
          }
          c.sentPingCount++;
          c.awaitingPong = true;
        }
        if (degradedIntervalCount != -1) {
          // The session is failed after the lock is released, not inside the synchronized block.
          WebSocketSession.fail(c, new SocketTimeoutException(ErrorFactory.appendAndBuild(new StringBuilder("sent ping but didn't receive pong within ").append(c.pingIntervalMillis).append("ms (after "), degradedIntervalCount - 1, " successful ping/pongs)")), null, 2);
        } else {
          try {
            Payload payload = Payload.DEFAULT;
            Intrinsics.checkNotNullParameter(payload, "payload");
            // 9 is the WebSocket ping opcode in RFC 6455.
            stream.writeControlFrame(9, payload);
          } catch (IOException e2) {
            WebSocketSession.fail(c, e2, null, 2);
          }
        }
        return nanos;
      }
    }
  }
}

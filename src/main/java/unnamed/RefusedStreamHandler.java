/*
 * Closes each stream it receives with ErrorCode.REFUSED_STREAM and a null second argument.
 */
package unnamed;

public final class RefusedStreamHandler extends StreamErrorHandler {
    @Override
    public final void handle(FramedStream stream) {
        stream.close(ErrorCode.REFUSED_STREAM, null);
    }
}

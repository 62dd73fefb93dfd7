/*
 * Wraps another request body. Its length and content type pass through unchanged, while the bytes
 * it writes are routed through a ProgressSink tied to this body and its listener.
 */
package unnamed;

public final class ProgressRequestBody extends HttpRequestBody {
    public final HttpRequestBody delegate;
    public final UploadProgressListener progressListener;

    public int lastReported;

    public ProgressRequestBody(HttpRequestBody delegate, UploadProgressListener progressListener) {
        this.delegate = delegate;
        this.progressListener = progressListener;
        this.lastReported = -1;
    }

    @Override public final long contentLength() {
        return this.delegate.contentLength();
    }

    @Override public final Headers2 contentType() {
        return this.delegate.contentType();
    }

    @Override public final void writeTo(ByteSink sink) {
        ProgressSink progressSink = new ProgressSink(sink, this);
        BufferedByteSink bufferedSink = SocketStreams.createAdapter(progressSink);
        this.delegate.writeTo(bufferedSink);
        // Flush so bytes held in the buffer reach the progress sink before writeTo returns.
        bufferedSink.flush();
    }
}

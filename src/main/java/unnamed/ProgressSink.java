/*
 * Write-forwarding sink that, after each write, turns the running byte total into a whole
 * percentage of the request body's content length. It calls dispatchState only when that
 * percentage differs from lastReported, which is kept on ProgressRequestBody.
 */
package unnamed;

public final class ProgressSink extends ForwardingSink {
    public long totalBytesWritten;
    public final ProgressRequestBody progress;

    public ProgressSink(ByteSink byteSink, ProgressRequestBody progressRequestBody) {
        super(byteSink);
        this.progress = progressRequestBody;
    }

    @Override
    public final void write(Buffer2 source, long byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.delegate.write(source, byteCount);
        // With a contentLength of 400, a total of 150 bytes gives 15000 / 400 = 37.5, which
        // truncates to 37.
        double scaled = 100 * (this.totalBytesWritten += byteCount);
        ProgressRequestBody progressRequestBody = this.progress;
        int percent = (int) (scaled / progressRequestBody.delegate.contentLength());
        if (percent != progressRequestBody.lastReported) {
            progressRequestBody.lastReported = percent;
            progressRequestBody.delegate.contentLength();
            progressRequestBody.progressListener.dispatchState(percent);
        }
    }
}

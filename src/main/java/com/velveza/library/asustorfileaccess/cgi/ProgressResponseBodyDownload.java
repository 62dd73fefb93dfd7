package com.velveza.library.asustorfileaccess.cgi;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Response body that passes the wrapped body through and reports, on every read, the bytes read
 * so far, the body's length and whether the end was reached.
 */
public class ProgressResponseBodyDownload extends ResponseBody {
    private final ResponseBody mResponseBody;
    private final OnProgressListener mListener;
    private BufferedSource mBufferedSource;

    public ProgressResponseBodyDownload(ResponseBody responseBody, OnProgressListener listener) {
        mResponseBody = responseBody;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return mResponseBody.contentType();
    }

    @Override
    public long contentLength() {
        return mResponseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (mBufferedSource == null) {
            mBufferedSource = Okio.buffer(source(mResponseBody.source()));
        }
        return mBufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read() returns -1 at the end of the body, which is reported as done.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                if (mListener != null) {
                    mListener.onProgress(totalBytesRead, mResponseBody.contentLength(), bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }

    public interface OnProgressListener {
        void onProgress(long progress, long total, boolean done);
    }
}

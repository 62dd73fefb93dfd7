/*
 * Streams a local file, given either as a File or as an AssetFileDescriptor, as an OkHttp request
 * body while reporting upload progress. writeTo copies the file into the sink in chunks sized from
 * the file length. Each time the whole-number percentage rises, it posts a Runnable to the main
 * thread that calls UploadCallbacks.onProgressUpdate. The length returned by contentLength is read
 * once, at construction, so the file must not change size before the upload runs.
 */
package com.velveza.library.asustorfileaccess.cgi;

import android.content.res.AssetFileDescriptor;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ProgressRequestBodyUpload extends RequestBody {
    private static final int DEFAULT_MIN_BUFFER_SIZE = 1024 * 10;
    private static final int DEFAULT_MAX_BUFFER_SIZE = 1024 * 1024 * 64;

    /**
     * Each constructor sets only one of mFile and mFileDescriptor; writeTo reads from whichever
     * one is non-null.
     */
    private File mFile;
    private AssetFileDescriptor mFileDescriptor;
    private final long mFileSize;
    private final UploadCallbacks mListener;

    public ProgressRequestBodyUpload(final File file, final UploadCallbacks listener) {
        mFile = file;
        mFileSize = file.length();
        mListener = listener;
    }

    public ProgressRequestBodyUpload(final AssetFileDescriptor fileDescriptor, final UploadCallbacks listener) {
        mFileDescriptor = fileDescriptor;
        mFileSize = fileDescriptor.getLength();
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("multipart/form-data");
    }

    @Override
    public long contentLength() {
        return mFileSize;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long uploaded = 0;
        FileInputStream fileInputStream;
        int bufferSize = DEFAULT_MIN_BUFFER_SIZE;
        // Files under 1 MiB use a 10 KiB buffer, files below Integer.MAX_VALUE use one hundredth
        // of their size, and larger ones use 64 MiB. For example, 50,000,000 bytes gives a
        // 500,000-byte buffer, so the file is copied in about 100 reads.
        if (mFileSize < 1024 * 1024) {
            bufferSize = DEFAULT_MIN_BUFFER_SIZE;
        } else if (mFileSize < Integer.MAX_VALUE) {
            int scale = 100;
            bufferSize = (int) mFileSize / scale;
        } else {
            bufferSize = DEFAULT_MAX_BUFFER_SIZE;
        }
        byte[] buffer = new byte[bufferSize];

        ProgressUpdater progressUpdater = new ProgressUpdater();
        Handler handler = new Handler(Looper.getMainLooper());
        int percentage = 0;
        if (mFile != null) {
            fileInputStream = new FileInputStream(mFile);
        } else {
            fileInputStream = mFileDescriptor.createInputStream();
        }
        try {
            int read;
            int oldPercentage = 0;
            while ((read = fileInputStream.read(buffer)) != -1) {
                uploaded += read;
                sink.write(buffer, 0, read);
                // The percentage is computed in double and truncated, so 1,250,000 of 5,000,000
                // bytes gives 25. Only a rise over the last posted value triggers a post.
                percentage = (int)((uploaded * 100d) / mFileSize);
                if (percentage > oldPercentage) {
                    progressUpdater.setProgress(percentage);
                    // The same ProgressUpdater is reused for every post, so a queued run reports
                    // the latest percentage set when it executes, not necessarily the value it was
                    // posted with.
                    handler.post(progressUpdater);
                    oldPercentage = percentage;
                }
            }
        } finally {
            fileInputStream.close();
            // The descriptor passed to the constructor is closed here as well, so this body takes
            // ownership of it.
            if (mFileDescriptor != null) {
                mFileDescriptor.close();
            }
        }
    }

    private class ProgressUpdater implements Runnable {
        private int mProgress;

        private void setProgress(int progress) {
            mProgress = progress;
        }

        @Override
        public void run() {
            // Runs on the main looper; with a null listener, progress is simply not reported.
            if (mListener != null) {
                mListener.onProgressUpdate(mProgress);
            }
        }
    }

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);
    }

}

/*
 * Streams a file, or the span behind an asset file descriptor, into an OkHttp request body and
 * reports whole-percent upload progress to a listener on the main thread. writeTo picks a buffer
 * size from the content length, writes each chunk to the sink and recomputes the percentage. It
 * posts one shared runnable only when that percentage rises.
 */
package com.velveza.library.asustorfileaccess.cgi;

import android.content.res.AssetFileDescriptor;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ProgressRequestBodyUploadForEzSync extends RequestBody {

    private File mFile;
    private AssetFileDescriptor mFileDescriptor;
    private String mFileName;
    private ProgressRequestBodyUpload.UploadCallbacks mListener;
    private long mFileSize;

    private static final int DEFAULT_MAX_BUFFER_SIZE = 1024 * 1024 * 64;
    private static final int DEFAULT_MIN_BUFFER_SIZE = 1024 * 10;


    public ProgressRequestBodyUploadForEzSync(File file, ProgressRequestBodyUpload.UploadCallbacks listener) {
        mFile = file;
        mFileSize = file.length();
        mListener = listener;
    }

    public ProgressRequestBodyUploadForEzSync(String fileName, AssetFileDescriptor fileDescriptor,
                                              ProgressRequestBodyUpload.UploadCallbacks listener) {
        mFileName = fileName;
        mFileDescriptor = fileDescriptor;
        mFileSize = mFileDescriptor.getLength();
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        // The same content type is reported whatever the file holds.
        return MediaType.parse("multipart/form-data");
    }

    @Override
    public long contentLength() {
        return mFileSize;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        byte[] buffer = null;
        long uploaded = 0;
        int bytesRead;
        int lastProgressPercentUpdate = 0;
        // One updater instance is reused for every post, so a queued run can report a percentage
        // set after it was posted.
        ProgressUpdater mProgressUpdater = new ProgressUpdater();
        Handler mHandler = new Handler(Looper.getMainLooper());
        InputStream in;


        // Buffer size follows the length: under 1 MiB uses 10 KiB, a 50 MiB file (52,428,800
        // bytes) gets 524,288 bytes, and lengths of Integer.MAX_VALUE or more use 64 MiB.
        if (mFileSize < 1024 * 1024) {
            buffer = new byte[DEFAULT_MIN_BUFFER_SIZE];
        } else if (mFileSize < Integer.MAX_VALUE) {
            buffer = new byte[((int) mFileSize) / 100];
        } else {
            buffer = new byte[DEFAULT_MAX_BUFFER_SIZE];
        }

        if (mFile != null) {
            in = new FileInputStream(mFile);
        } else {
            in = mFileDescriptor.createInputStream();
        }

        try {
            while ((bytesRead = in.read(buffer)) != -1) {
                uploaded += bytesRead;
                sink.write(buffer, 0, bytesRead);
                // The product is formed as a long before dividing, so large files don't overflow;
                // 5,242,880 of 52,428,800 bytes gives 10.
                int progress = (int) ((double) (uploaded * 100) / mFileSize);
                // Posting only on a rise keeps main-thread work to roughly one post per percent.
                if (progress > lastProgressPercentUpdate) {
                    mProgressUpdater.setProgress(progress);
                    mHandler.post(mProgressUpdater);
                    lastProgressPercentUpdate = progress;
                }
            }
        } finally {
            // Runs even when a read or write throws, releasing the stream and, in the descriptor
            // case, the descriptor.
            in.close();
            if (mFileDescriptor != null)
                mFileDescriptor.close();
        }
    }

    /**
     * run passes only the stored percentage to the listener.
     */
    private class ProgressUpdater implements Runnable {
        private long mUploaded;
        private long mTotal;
        private int mProgress;

        private ProgressUpdater() {
        }

        public ProgressUpdater(long uploaded, long total) {
            mUploaded = uploaded;
            mTotal = total;
        }

        private void setProgress(int progress) {
            mProgress = progress;
        }

        @Override
        public void run() {
            mListener.onProgressUpdate(mProgress);
        }
    }
}

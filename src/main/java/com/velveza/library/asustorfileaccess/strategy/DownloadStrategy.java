/*
 * Provides the shared steps of a resumable HTTP download and leaves the service type, the request,
 * the destination file and the finishing step to subclasses. A caller first uses getCall, which
 * stores the status listener and builds a Retrofit service over an OkHttp client that forwards
 * byte progress to that listener. The caller then executes the Call and passes the response stream
 * to onStartStreaming. That method opens the destination, seeks past the bytes already saved and
 * copies in the rest. Failures are reported as numeric codes through handleError, which reaches a
 * listener only after getCall has set one.
 */
package com.velveza.library.asustorfileaccess.strategy;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import androidx.documentfile.provider.DocumentFile;

import com.velveza.library.asustorfileaccess.cgi.ProgressResponseBodyDownload;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.utilities.RetrofitFactory;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;

public abstract class DownloadStrategy<T> {

    private static final int MIN_BUFFER_SIZE = 1024 * 10;
    private static final int MAX_BUFFER_SIZE = 1024 * 1024 * 24;

    /**
     * Set by getCall and read by the progress callback and by handleError; while it is null,
     * progress and errors are silently dropped.
     */
    private OnStatusListener mOnStatusListener;

    public abstract DocumentFile getDocumentFile(Context context, DownloadTaskEntity curTask);
    public abstract boolean deleteTempFile(Context context, DownloadTaskEntity curTask);
    protected abstract Class<T> defineService();
    /**
     * The range argument is passed through unchanged from getCall, and the subclass decides how it
     * reaches the request.
     */
    protected abstract Call<ResponseBody> initialCall(LoginInfoEntity infoEntity, DownloadTaskEntity curTask, T service, String range);
    public abstract boolean onPostDownload(Context context, DocumentFile destinationFile, DownloadTaskEntity curTask);

    public Call<ResponseBody> getCall(LoginInfoEntity infoEntity, DownloadTaskEntity curTask, String range, OnStatusListener listener) {
        // Returns null without storing the listener when the login or the task is missing, so
        // callers must check for a null Call.
        if (infoEntity == null || curTask == null) {
            return null;
        }

        mOnStatusListener = listener;

        OkHttpClient client = getProgressOkHttpClient();
        // Each call builds a fresh client and service for the login's IP URL.
        T service = RetrofitFactory.createRetrofit(infoEntity.getIpUrl(), defineService(), client);

        return initialCall(infoEntity, curTask, service, range);
    }

    public boolean onStartStreaming(Context context, InputStream inputStream, DownloadTaskEntity curTask, DocumentFile destinationFile) {
        int bufferSize = MIN_BUFFER_SIZE;
        InputStream is = inputStream;
        OutputStream os = null;
        FileDescriptor fd = null;
        ParcelFileDescriptor fileDescriptor = null;

        try {
            // Mode "rw" opens the file without truncating it, which keeps the bytes saved by an
            // earlier attempt.
            fileDescriptor = context.getContentResolver().openFileDescriptor(destinationFile.getUri(), "rw");
            if (fileDescriptor == null) {
                // open file error
                handleError(9004);
                return false;
            }

            long destinationSize = Long.parseLong(curTask.getDownloadLength());
            fd = fileDescriptor.getFileDescriptor();

            // resume writing after the part already downloaded
            try {
                // Seeks to the recorded download length so that new bytes follow the part already
                // saved. A length of 3,000,000 starts writing at byte 3,000,000 and a length of 0
                // writes from the start, so the response stream must begin at that same offset.
                Os.lseek(fd, destinationSize, OsConstants.SEEK_SET);
            } catch (ErrnoException e) {
                handleError(9004);
                e.printStackTrace();
                return false;
            }

            os = new FileOutputStream(fd);
            // The total size only decides the buffer size, which here is capped at 24 MiB. For
            // example, 10,000,000 bytes gives a 100,000-byte buffer, and anything under 1 MiB uses
            // 10 KiB. A non-numeric length or size lands in the NumberFormatException branch and
            // is reported as 9002.
            long fileSize = Long.parseLong(curTask.getFileSize());


            if (fileSize < 1024 * 1024) {
                bufferSize = MIN_BUFFER_SIZE;
            } else if (fileSize < Integer.MAX_VALUE) {
                int scale = 100;
                bufferSize = (int) fileSize / scale;
            } else {
                bufferSize = MAX_BUFFER_SIZE;
            }
            byte[] bytesToDownload = new byte[bufferSize];

            // copy to file
            int read;
            // This loop reports no progress; progress comes from the response body listener
            // installed by getProgressOkHttpClient.
            while ((read = is.read(bytesToDownload)) != -1) {
                os.write(bytesToDownload, 0, read);
            }
            os.flush();
            return true;
        } catch (FileNotFoundException e) {
            handleError(9005);
            e.printStackTrace();
            return false;
        } catch (IOException | NumberFormatException e) {
            handleError(9002);
            e.printStackTrace();
            return false;
        } finally {
            // Each resource is closed in its own try, so one failing close does not skip the rest.
            // The input stream passed in is closed here too, so the caller hands it over.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (fd != null) {
                try {
                    Os.close(fd);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (fileDescriptor != null) {
                try {
                    fileDescriptor .close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void onConnectionFailed(Context context, DownloadTaskEntity curTask, boolean onCancel) {
        // A cancelled call is not reported, so only a failure with onCancel false reaches the
        // listener, as 9000.
        if (!onCancel && mOnStatusListener != null) {
            // unable to connect
            mOnStatusListener.onError(9000);
        }
    }

    protected void handleError(int errorCode) {
        if (mOnStatusListener != null) {
            mOnStatusListener.onError(errorCode);
        }
    }

    private OkHttpClient getProgressOkHttpClient() {
        // Forwards progress, total and done unchanged to whatever listener is stored when the
        // callback fires.
        return RetrofitFactory.defineProgressDownloadClient(new ProgressResponseBodyDownload.OnProgressListener() {
            @Override
            public void onProgress(long progress, long total, boolean done) {
                if (mOnStatusListener != null) {
                    mOnStatusListener.onChanged(progress, total, done);
                }
            }
        });
    }

    public interface OnStatusListener {
        void onChanged(long progress, long total, boolean done);
        void onError(int errorCode);
    }
}

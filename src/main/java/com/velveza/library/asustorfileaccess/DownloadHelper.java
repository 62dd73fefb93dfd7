/*
 * Runs one persistent download queue: tasks live in FileAccessDatabase with a status of wait,
 * pause, success or fail, and the shared instance works through them one at a time. startDownload
 * sets the running flag and calls downloadFile, which picks a paused task before a waiting one,
 * checks storage, network and login, then startConnectToNas sends a ranged request that resumes
 * from the stored length. startStreaming writes the response into a .tmp file at that offset,
 * renames it when the copy completes and calls downloadFile again for the next task. Failures are
 * routed through buildErrorTask, which sorts the error code into relogin, notify, plain retry,
 * restart, stop-and-wait or mark-failed handling and schedules the next attempt on the main
 * looper. Listener callbacks are always posted to the main looper, and the run flags, retry
 * counter and login info are fields shared by all these paths.
 */
package com.velveza.library.asustorfileaccess;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import androidx.documentfile.provider.DocumentFile;

import com.velveza.library.asustorfileaccess.cgi.FileAccessService;
import com.velveza.library.asustorfileaccess.cgi.ProgressResponseBodyDownload;
import com.velveza.library.asustorfileaccess.database.FileAccessDatabase;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.utilities.AccessTool;
import com.velveza.library.asustorfileaccess.utilities.ErrorDefine;
import com.velveza.library.asustorfileaccess.utilities.RetrofitFactory;
import com.velveza.library.asustorfileaccess.utilities.UtilGetDocumentFile;
import com.velveza.libraryasustorlogin.login.LoginManager;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the state of a single running queue; the constructor is private, so callers share the
 * instance returned by getInstance.
 */
public class DownloadHelper {

    /**
     * Smallest copy buffer (10 KB), used for files under 1 MB; the 24 MB maximum below is used for
     * files of Integer.MAX_VALUE bytes or more.
     */
    private static final int DEFAULT_MIN_BUFFER_SIZE = 1024 * 10;
    private static final int DEFAULT_MAX_BUFFER_SIZE = 1024 * 1024 * 24;

    private String mEzUser;
    private String mEzClientId;

    /**
     * True while the queue is meant to run; downloadFile and buildErrorTask return at once when it
     * is false, which is how stop and the stop-and-wait errors end the chain of scheduled
     * attempts.
     */
    private boolean isDownloading = false;
    /**
     * Uid of the task most recently passed to startConnectToNas; deleteTempFile only removes the
     * .tmp file of this task.
     */
    private long mCurrentUid = 0;
    /**
     * Last percent reported for the current task, reset to 0 per task, so onDownloading fires only
     * when the whole-number percent rises.
     */
    private int mDownloadPercent = 0;

    /**
     * Created on first registration; posted callbacks read the list when they run, not when they
     * were posted.
     */
    private ArrayList<OnDownloadingListener> mListenerList;
    private ArrayList<AccessStatusListener> mAccessStatusListeners;
    /**
     * Bound to the main looper, so retries scheduled by buildErrorTask run downloadFile on the
     * main thread even when the error came from the streaming thread.
     */
    private Handler mDownloadFileHandle = new Handler(Looper.getMainLooper());
    /**
     * Only the latest scheduled retry is kept here, so stop, retry and the stop-and-wait errors
     * can remove it before it runs.
     */
    private Runnable mDownloadFileRunnable;
    /**
     * The request for the task in progress; cancelling it makes onFailure return without
     * scheduling another attempt.
     */
    private Call<ResponseBody> mCall;
    private LoginManager mLoginManager;
    /**
     * isErrorRetry and mRetryErrorCode expose the last notify or stop-and-wait error to callers
     * through the getters; each new start clears the flag.
     */
    private boolean isErrorRetry = false;
    private int mRetryErrorCode = -1;
    /**
     * Consecutive error count shared across tasks; it is reset by a successful download, by stop,
     * retry or pause, by a stop-and-wait error and when the retry cap is reached.
     */
    private int mRetryTimes = 0;
    /**
     * Login used by the last request; downloadFile treats a null host, account or sid on it as not
     * logged in.
     */
    private LoginInfoEntity mLoginInfo = new LoginInfoEntity();

    public void setEzClientId(String clientId) { mEzClientId = clientId; }

    public void setEzUser(String user) {
        mEzUser = user;
    }

    /**
     * A listener already present (by equals) is ignored, so registering twice does not double its
     * callbacks.
     */
    public void registerDownloadingListener(OnDownloadingListener listener) {

        if (mListenerList == null) {
            mListenerList = new ArrayList<>();
        }

        if (!mListenerList.contains(listener)) {
            mListenerList.add(listener);
        }

    }

    public void unregisterDownloadingListener(OnDownloadingListener listener) {

        if (mListenerList == null || mListenerList.size() == 0) {
            return;
        }

        mListenerList.remove(listener);

    }

    public void registerAccessStatusListener(AccessStatusListener listener) {

        if (mAccessStatusListeners == null) {
            mAccessStatusListeners = new ArrayList<>();
        }

        if (!mAccessStatusListeners.contains(listener)) {
            mAccessStatusListeners.add(listener);
        }

    }

    public void unregisterAccessStatusListener(AccessStatusListener listener) {

        if (mAccessStatusListeners == null || mAccessStatusListeners.size() == 0) {
            return;
        }

        mAccessStatusListeners.remove(listener);

    }

    /**
     * onStart, onSuccess and onError are sent per task; onError only comes from the mark-failed
     * branch of buildErrorTask, and onDownloading carries the percent of the whole file, counting
     * bytes kept from an earlier attempt.
     */
    public interface OnDownloadingListener {
        void onStart(DownloadTaskEntity mTask);
        void onSuccess(DownloadTaskEntity mTask);
        void onError(DownloadTaskEntity mTask, int errorCode);
        void onDownloading(int percent);
        void onLogout();
    }

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private volatile static DownloadHelper mInstance;

    private DownloadHelper() {
    }

    /**
     * Checks once without the lock and again inside it, so only early callers pay for
     * synchronization and only one instance is ever created.
     */
    public static DownloadHelper getInstance() {

        if (mInstance == null) {

            synchronized (DownloadHelper.class) {

                if (mInstance == null) {

                    mInstance = new DownloadHelper();

                }

            }

        }

        return mInstance;
    }

    public List<DownloadTaskEntity> getTaskList(Context context) {
        return FileAccessDatabase.getInstance(context).FileDao().readDownloadTable();
    }

    public List<DownloadTaskEntity> getTaskList(Context context, String status) {
        return FileAccessDatabase.getInstance(context).FileDao().readDownloadList(status);
    }

    /**
     * Prefers a paused task over a waiting one, the same order downloadFile uses to choose its
     * next task.
     */
    public DownloadTaskEntity getFirstTask(Context context) {

        DownloadTaskEntity mTask = FileAccessDatabase.getInstance(context).FileDao().readDownloadTask("pause");
        if (mTask != null) {
            return mTask;
        }

        return FileAccessDatabase.getInstance(context).FileDao().readDownloadTask("wait");

    }

    public void insertTask(Context context, ArrayList<DownloadTaskEntity> mList) {
        FileAccessDatabase.getInstance(context).FileDao().insertDownloadTasks(mList);
    }

    /**
     * Stamps the change with the current time in milliseconds as a string and returns the DAO's
     * row count; downloadFile treats anything but 1 as a failed claim of the task.
     */
    public int updateTaskStatus(Context context, DownloadTaskEntity mTask, String status) {

        String timeStamp = String.valueOf(System.currentTimeMillis());
        return FileAccessDatabase.getInstance(context).FileDao().updateDownloadStatus(status, timeStamp, String.valueOf(mTask.getUId()));
    }

    public long updateTaskStatus(Context context, String oldStatus, String newStatus) {

        String timeStamp = String.valueOf(System.currentTimeMillis());
        return FileAccessDatabase.getInstance(context).FileDao().updateDownloadTasksOfStatus(oldStatus, newStatus, timeStamp);
    }

    /**
     * Only the current unfinished task has its .tmp file deleted (see deleteTempFile); the
     * database row is deleted in every case.
     */
    public void removeTask(Context context, DownloadTaskEntity mTask) {

        //清除暫存檔案
        deleteTempFile(context, mTask);

        FileAccessDatabase.getInstance(context).FileDao().deleteDownloadTask(mTask);

    }

    public void removeTask(Context context, String status) {

        // status must not be null. For wait or pause only the task getFirstTask would pick can
        // have its temp file cleared, then all rows of that status are deleted.
        if(status.equals("wait") || status.equals("pause")) {
            //清除暫存檔案
            DownloadTaskEntity mFirstTask = getFirstTask(context);
            if (mFirstTask != null) {
                deleteTempFile(context, mFirstTask);
            }
        }

        FileAccessDatabase.getInstance(context).FileDao().deleteDownloadTasksOfStatus(status);

    }

    public long getStatusSize(Context context, String status) {

        return FileAccessDatabase.getInstance(context).FileDao().queryDownloadTasksCountOfStatus(status);

    }

    public long getWaitTaskCount(Context context) {

        return FileAccessDatabase.getInstance(context).FileDao().queryDownloadWaitTask();

    }

    public boolean getDownloadStatus() {
        return isDownloading;
    }

    public boolean getErrorRetryStatus() {
        return isErrorRetry;
    }

    public int getRetryErrorCode() {
        return mRetryErrorCode;
    }

    /**
     * Returns at once if the queue is already running, so repeated calls, including the one from
     * pauseDownload, cannot start a second chain of requests.
     */
    public void startDownload(Context context) {

        if (isDownloading) {
            return;
        }

        isDownloading = true;
        isErrorRetry = false;

        if(mAccessStatusListeners != null && mAccessStatusListeners.size() > 0) {

            Handler mHandle = new Handler(Looper.getMainLooper());
            mHandle.post(new Runnable() {
                @Override
                public void run() {

                    for (int i = 0; i < mAccessStatusListeners.size(); i++) {
                        mAccessStatusListeners.get(i).onStart();
                    }

                }
            });

        }

        // The application context is what the request callbacks and delayed retries capture, so
        // they hold no reference to a shorter-lived caller context.
        downloadFile(context.getApplicationContext());

    }

    /**
     * Clears the run flags and retry count before cancelling, so a cancel-triggered onFailure and
     * any buildErrorTask call from the streaming thread schedule nothing. Returns whether the call
     * reports cancelled, and false when no request was ever made.
     */
    public boolean stopDownload() {

        boolean isStop = false;

        isDownloading = false;
        isErrorRetry = false;
        mRetryTimes = 0;

        if(mCall != null) {
            mCall.cancel();
            isStop = mCall.isCanceled();
        }

        // Drops a pending retry so the queue does not restart after the stop.
        mDownloadFileHandle.removeCallbacks(mDownloadFileRunnable);

        if(mAccessStatusListeners != null && mAccessStatusListeners.size() > 0) {

            // Copied to an effectively final local so the posted runnable can read it.
            boolean finalIsStop = isStop;

            Handler mHandle = new Handler(Looper.getMainLooper());
            mHandle.post(new Runnable() {
                @Override
                public void run() {

                    for (int i = 0; i < mAccessStatusListeners.size(); i++) {
                        mAccessStatusListeners.get(i).onStop(finalIsStop);
                    }

                }
            });

        }

        return isStop;
    }

    /**
     * Same reset as stopDownload but without listener notification; it restarts only when a
     * request existed and reports cancelled, so with no earlier request it returns false and
     * nothing starts.
     */
    public boolean retryDownload(Context context) {

        boolean isStop = false;

        isDownloading = false;
        isErrorRetry = false;
        mRetryTimes = 0;

        if(mCall != null) {
            mCall.cancel();
            isStop = mCall.isCanceled();
        }

        mDownloadFileHandle.removeCallbacks(mDownloadFileRunnable);

        if(isStop) {
            startDownload(context.getApplicationContext());
        }

        return isStop;
    }

    /**
     * A waiting task is paused by cancelling the in-flight request and setting this task to pause;
     * a paused task is set back to wait and the queue started. Returns true only when the status
     * update changed exactly one row.
     */
    public boolean pauseDownload(Context context, DownloadTaskEntity mTask) {

        boolean isPause = false;

        isErrorRetry = false;
        mRetryTimes = 0;

        // Tasks in any other status, such as success or fail, are left alone and false is
        // returned.
        if (mTask.getStatus().equals("wait")) {

            if(mCall != null) {

                mCall.cancel();
                if (mCall.isCanceled()) {

                    // Cleared before the status update so a late buildErrorTask call from the
                    // cancelled request does nothing.
                    isDownloading = false;
                    if (FileAccessDatabase.getInstance(context).FileDao().updateDownloadStatus("pause", String.valueOf(mTask.getUId())) == 1) {
                        isPause = true;
                    }
                }
            }

        } else if (mTask.getStatus().equals("pause")) {
            if (FileAccessDatabase.getInstance(context).FileDao().updateDownloadStatus("wait", String.valueOf(mTask.getUId())) == 1) {
                // Has no effect if the queue is still running; the task then waits its turn.
                startDownload(context);
                isPause = true;
            }
        }

        return isPause;
    }

    /**
     * True before any request has been made as well as after a cancel.
     */
    public boolean isCancelled() {
        return mCall == null || mCall.isCanceled();
    }

    /**
     * Finished tasks keep their file; the temp name is the file name plus .tmp in the target path,
     * matching what startStreaming writes.
     */
    private void deleteTempFile(Context context, DownloadTaskEntity mTask) {

        if(mTask.getStatus().equals("success")) {
            return;
        }

        if(mCurrentUid == mTask.getUId()) {
            AccessTool.deleteFile(context, mTask.getTargetPath(), mTask.getFileName() + ".tmp");
        }
    }

    /**
     * One step of the queue, called by startDownload, after each success and by scheduled retries:
     * it claims a task, runs the pre-checks, then hands off to login or directly to
     * startConnectToNas.
     */
    private void downloadFile(Context context) {

        if(!isDownloading) {
            return;
        }

        // A fresh step clears the notify flag; a later error sets it again.
        isErrorRetry = false;
        DownloadTaskEntity mTask;

        // A paused task is resumed first and flipped back to wait; if that update does not change
        // exactly one row, the queue stops without any callback.
        mTask = FileAccessDatabase.getInstance(context).FileDao().readDownloadTask("pause");
        if (mTask != null) {

            if (updateTaskStatus(context, mTask, "wait") != 1) {

                isDownloading = false;
                return;
            }

        } else {

            mTask = FileAccessDatabase.getInstance(context).FileDao().readDownloadTask("wait");

            // An empty queue ends the run and tells status listeners onFinish.
            if (mTask == null) {

                isDownloading = false;

                if(mAccessStatusListeners != null && mAccessStatusListeners.size() > 0) {

                    Handler mHandle = new Handler(Looper.getMainLooper());
                    mHandle.post(new Runnable() {
                        @Override
                        public void run() {

                            for (int i = 0; i < mAccessStatusListeners.size(); i++) {
                                mAccessStatusListeners.get(i).onFinish();
                            }

                        }
                    });

                }

                return;
            }
        }

        // Too little space for the full file size gives 9006, a stop-and-wait error; getFileSize
        // must parse as a long here.
        if (!AccessTool.checkStorageAvailable(mTask.getTargetPath(), Long.valueOf(mTask.getFileSize()))) {

            buildErrorTask(context, mTask, 9006);
            return;

        }

        // No network gives 9008, which notifies status listeners and retries after the delay.
        if (AccessTool.isNonNetworkConnect(context)) {

            buildErrorTask(context, mTask, 9008);
            return;

        }

        if(mLoginManager == null) {
            mLoginManager = new LoginManager();
        }

        // Host and account are compared ignoring case here but exactly below, so a change only in
        // letter case skips the logout yet still fails the exact match and logs in again.
        if((mLoginInfo.getHostId() != null && !mTask.getHostId().equalsIgnoreCase(mLoginInfo.getHostId()))
                || (mLoginInfo.getAccount() != null && !mTask.getAccount().equalsIgnoreCase(mLoginInfo.getAccount())))
        {
            //如果此次下載目標主機或帳號與前次不同則須重新登入並更新全域
            mLoginManager.doLogout(mLoginInfo);
            doLogin(mTask, context);
        }
        else if(mLoginInfo.getSid() != null && !mLoginInfo.getSid().equals("")
                && mTask.getAccount().equals(mLoginInfo.getAccount())
                && mTask.getHostId().equals(mLoginInfo.getHostId()))
        {
            // A non-empty sid for the same host and account is reused without a new login.
            startConnectToNas(mTask, context);//已登入
        }
        else
        {
            // Reached on the first run, after an error cleared the sid, or when host or account
            // differ only in letter case.
            doLogin(mTask, context); // 未登入進行登入
        }

    }

    /**
     * Starts one task: handles empty files locally, works out the resume offset, posts onStart,
     * builds the progress listener and Range header, picks the endpoint for the cloud type and
     * enqueues the call, whose body is handled on a new thread.
     */
    private void startConnectToNas(DownloadTaskEntity mTask, Context context) {

        // Reset per task so the first progress tick above 0 percent is reported.
        mDownloadPercent = 0;
        mCurrentUid = mTask.getUId();

        String mCloudType = mTask.getCloudType();

        //處理 0 KB 檔案
        if (mTask.getFileSize().equals("0")) {

            DocumentFile zeroSizeFile = null;
            try {
                // No request is made for an empty file: an empty file is created under the name
                // from AccessTool.getSaveFileName, the task marked success and the queue
                // continued; if the update does not change exactly one row, execution goes on to
                // the ranged request below.
                zeroSizeFile = AccessTool.createZeroSizeFile(context, mTask.getTargetPath(), AccessTool.getSaveFileName(mTask.getFileName(), mTask.getTargetPath()));

                mTask.setStatus("success");
                // A success resets the shared error count.
                mRetryTimes = 0;
                if(FileAccessDatabase.getInstance(context).FileDao().updateDownloadTasks(mTask) == 1)
                {
                    mTask.setFileInfo(zeroSizeFile.getName());

                    Handler mHandle = new Handler(Looper.getMainLooper());
                    mHandle.post(new Runnable() {
                        @Override
                        public void run() {

                            if (mListenerList == null || mListenerList.size() == 0) {
                                return;
                            }

                            for (int i = 0; i < mListenerList.size(); i++) {
                                mListenerList.get(i).onSuccess(mTask);
                            }

                        }
                    });

                    // Continues with the next task directly, on the current thread.
                    downloadFile(context);
                    return;

                }
            } catch (IOException e) {
                buildErrorTask(context, mTask, 9002);
                e.printStackTrace();
                return;
            }
        }

        long downloadedLength;
        // A stored length at or past the file size cannot be resumed from, so the download restarts
        // from byte 0.
        if (Long.valueOf(mTask.getDownloadLength()) >= Long.valueOf(mTask.getFileSize())) {
            mTask.setDownloadLength("0");
            downloadedLength = 0;
        } else {
            downloadedLength = Long.valueOf(mTask.getDownloadLength());
        }

        // onStart is posted for every task that reaches the request, including resumed ones.
        Handler mHandle = new Handler(Looper.getMainLooper());
        mHandle.post(new Runnable() {
            @Override
            public void run() {

                if (mListenerList == null || mListenerList.size() == 0) {
                    return;
                }

                for (int i = 0; i < mListenerList.size(); i++) {
                    mListenerList.get(i).onStart(mTask);
                }

            }
        });

        // The host URL comes from the current login, so this runs only after a login has produced
        // mLoginInfo.
        String ipUrl = mLoginInfo.getIpUrl();
        // Copied to a final local so the progress listener and response callback capture the
        // resume offset.
        long currentIndex = downloadedLength;

        ProgressResponseBodyDownload.OnProgressListener listener = new ProgressResponseBodyDownload.OnProgressListener() {
            @Override
            public void onProgress(long progress, long maxLength, boolean done) {

                // The counts for this response are shifted by the resume offset so the percent
                // covers the whole file; for a 1000-byte file resumed at 400 with a 600-byte
                // response and progress 300, this gives 700 / 1000, 70 percent.
                long mSize = maxLength+currentIndex;
                int percent = (int) ((double)(progress + currentIndex) / mSize * 100);

                // Only a rise in the whole-number percent posts onDownloading and stores the byte
                // count, so this runs at most 100 times per task; the stored length is where a
                // later attempt resumes.
                if (mDownloadPercent < percent) {

                    Handler mHandle = new Handler(Looper.getMainLooper());
                    mHandle.post(new Runnable() {
                        @Override
                        public void run() {

                            if (mListenerList == null || mListenerList.size() == 0) {
                                return;
                            }

                            for (int i = 0; i < mListenerList.size(); i++) {
                                mListenerList.get(i).onDownloading(percent);
                            }

                        }
                    });

                    long length = progress + currentIndex;
                    FileAccessDatabase.getInstance(context).FileDao().updateDownloadLength(String.valueOf(length), String.valueOf(mTask.getUId()));

                    mDownloadPercent = percent;
                }
            }
        };

        // The progress listener is installed in the HTTP client, so a new service is built for
        // each task.
        FileAccessService accessService = RetrofitFactory.createRetrofit(ipUrl, FileAccessService.class, RetrofitFactory.defineProgressDownloadClient(listener));

        // Asks only for the missing bytes; for a 1000-byte file resumed at 400 this is
        // bytes=400-999 with an expected length of 600.
        String rangeByte = "bytes=" + currentIndex + "-" + (Long.valueOf(mTask.getFileSize()) - 1);
        long contentLength = (Long.valueOf(mTask.getFileSize())-currentIndex);

        if(mCloudType.equals("EZSYNC")) {
            // For EZSYNC the stored path must split into at least three comma-separated values,
            // passed as separate request arguments.
            String[] mPathArray = mTask.getPath().split(",");
            mCall = accessService.downloadFileFromEzSync("download", mLoginInfo.getSid(), mPathArray[0], mPathArray[1], "true", mPathArray[2], rangeByte);
        } else if(mCloudType.equals("AiFoto")) {
            mCall = accessService.downloadFileFromPhotoGallery("download_single_file", mLoginInfo.getSid(), mTask.getPath(), "false", rangeByte);
        } else {
            mCall = accessService.downloadFile("download", mLoginInfo.getSid(), "0", mTask.getPath(), mTask.getFileName(), "1", rangeByte);
        }

        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Retrofit gives a null body for an error status; the JSON in the error body then
                // carries the error code.
                ResponseBody body = response.body();

                if (body != null) {

                    // Streaming and error parsing run on a new thread rather than on the callback
                    // thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            try {

                                // A length different from the requested range, including an
                                // unknown length of -1, is read as a JSON error reply instead of
                                // file data; a missing error_code reads as 0 and falls to the
                                // mark-failed branch.
                                if(contentLength != body.contentLength()) {

                                    JSONObject mObject = new JSONObject(body.string());
                                    int errorCode = mObject.optInt("error_code");
                                    buildErrorTask(context, mTask, errorCode);
                                    return;
                                }

                                startStreaming(context, body, mTask, currentIndex);

                            } catch (IOException e) {
                                buildErrorTask(context, mTask, 9002);
                                e.printStackTrace();
                            } catch (JSONException e) {
                                buildErrorTask(context, mTask, 9001);
                                e.printStackTrace();
                            } finally {
                                // The body is closed once streaming or error parsing ends,
                                // whichever path ran.
                                body.close();
                            }

                        }
                    }).start();

                } else {

                    ResponseBody errorBody = response.errorBody();

                    if (errorBody != null) {

                        try {

                            JSONObject mObject = new JSONObject(errorBody.string());
                            int errorCode = mObject.optInt("error_code");
                            buildErrorTask(context, mTask, errorCode);

                        } catch (JSONException e) {
                            buildErrorTask(context, mTask, 9001);
                            e.printStackTrace();
                        } catch (IOException e) {
                            buildErrorTask(context, mTask, 9002);
                            e.printStackTrace();
                        } finally {
                            errorBody.close();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                // A cancelled call comes from stop, retry, pause or a stop-and-wait error, so it
                // schedules nothing; any other failure is 9000, which logs out and retries.
                if(call.isCanceled()) {
                    return;
                }

                buildErrorTask(context, mTask, 9000);
            }
        });

    }

    /**
     * Writes the response into the .tmp file starting at byte offset progress, renames it to the
     * final name, marks the task success and moves the queue on.
     */
    private void startStreaming(Context context, ResponseBody body, DownloadTaskEntity mTask, long progress) {

            InputStream inputStream = body.byteStream();
            DocumentFile mCreateFile;
            FileOutputStream fileOutputStream = null;

            ParcelFileDescriptor pfd = null;
            FileDescriptor fd = null;

            try {

                // AiFoto downloads need the AiFoto folder to exist; otherwise 9004.
                if (mTask.getCloudType().equals("AiFoto")) {

                    File mAifotoPhotoPath = new File(AccessTool.getAiFotoPath());
                    if (!mAifotoPhotoPath.exists()) {
                        buildErrorTask(context, mTask, 9004);
                        return;
                    }
                }

                // Data goes to the file name plus .tmp in the target folder until the copy
                // completes.
                File originFile = new File(mTask.getTargetPath(), mTask.getFileName() + ".tmp");

                // Plain paths on external storage are opened as files; other locations go through
                // UtilGetDocumentFile.
                if(AccessTool.isExternalStorageDirectory(mTask.getTargetPath())) {

                    mCreateFile = DocumentFile.fromFile(originFile);
                    // Resuming into a missing temp file gives 9004, which resets the stored length
                    // so the next attempt starts at 0.
                    if(!mCreateFile.exists() && progress != 0) {
                        buildErrorTask(context, mTask, 9004);
                        return;
                    }

                    pfd = context.getContentResolver().openFileDescriptor(mCreateFile.getUri(), "rw");

                } else {

                    mCreateFile = UtilGetDocumentFile.getInstance(context).getDocumentFile(originFile, false, true);
                    // A temp file shorter than the resume offset cannot be continued, so it is
                    // handled like a missing one.
                    if(mCreateFile == null || mCreateFile.length() < progress) {
                        buildErrorTask(context, mTask, 9004);
                        return;
                    }

                    pfd = context.getContentResolver().openFileDescriptor(mCreateFile.getUri(), "rw");
                }

                if(pfd == null) {
                    buildErrorTask(context, mTask, 9004);
                    return;
                }

                fd = pfd.getFileDescriptor();

                int DEFAULT_BUFFER_SIZE;

                try {
                    // Positions the descriptor at the resume offset so new bytes follow those
                    // already written.
                    Os.lseek(fd, progress, OsConstants.SEEK_SET);
                    fileOutputStream = new FileOutputStream(fd);
                } catch (ErrnoException e) {
                    buildErrorTask(context, mTask, 9004);
                    e.printStackTrace();
                    return;
                }


                long fileSize = Long.parseLong(mTask.getFileSize());
                // Buffer size grows with the file: 10 KB under 1 MB, a hundredth of the size below
                // Integer.MAX_VALUE, 24 MB above; a 52428800-byte file gets 524288 bytes, and the
                // int cast cannot overflow in that branch.
                if (fileSize < 1024 * 1024) {

                    //1MB 以下
                    DEFAULT_BUFFER_SIZE = DEFAULT_MIN_BUFFER_SIZE;

                } else if(fileSize < Integer.MAX_VALUE) {

                    //2GB 以下
                    DEFAULT_BUFFER_SIZE = ((int)fileSize/100);

                } else {

                    //2GB 以上
                    //24MB = 25165824
                    DEFAULT_BUFFER_SIZE = DEFAULT_MAX_BUFFER_SIZE;
                }

                byte[] mBytes = new byte[DEFAULT_BUFFER_SIZE];

                int readNumber = -1;

                // Copies until end of stream; a broken stream surfaces as an IOException (9002),
                // which buildErrorTask ignores once isDownloading is false.
                while ((readNumber = inputStream.read(mBytes)) != -1) {

                    fileOutputStream.write(mBytes, 0, readNumber);
                }

                fileOutputStream.flush();

                String mFileName = AccessTool.getSaveFileName(mTask.getFileName(), mTask.getTargetPath());
                // The final name is chosen only after the copy, and the task's stored modify time
                // is then applied to it.
                mCreateFile.renameTo(mFileName);
                AccessTool.setLastModifiedTime(mTask.getTargetPath(), mFileName, mTask.getFileModifyTime());

                mTask.setStatus("success");
                mRetryTimes = 0;
                // The success callback happens only if exactly one row was updated; the queue
                // moves to the next task either way.
                if(FileAccessDatabase.getInstance(context).FileDao().updateDownloadTasks(mTask) == 1)
                {

                    // Listeners receive the name read back from the renamed document.
                    mTask.setFileInfo(mCreateFile.getName());

                    Handler mHandle = new Handler(Looper.getMainLooper());
                    mHandle.post(new Runnable() {
                        @Override
                        public void run() {

                            if (mListenerList == null || mListenerList.size() == 0) {
                                return;
                            }

                            for (int i = 0; i < mListenerList.size(); i++) {
                                mListenerList.get(i).onSuccess(mTask);
                            }

                        }
                    });

                }

                // Called inside the try, so the next task starts before this response's streams
                // are closed in finally.
                downloadFile(context);

            } catch (FileNotFoundException e) {
                // 9005 covers a target that cannot be opened; 9002 covers other I/O errors and a
                // file size that does not parse.
                buildErrorTask(context, mTask, 9005);
                e.printStackTrace();
                return;
            } catch (IOException | NumberFormatException e) {
                buildErrorTask(context, mTask, 9002);
                e.printStackTrace();
                return;
            } finally {

                // Each resource is closed in its own try so one failure does not skip the rest.
                try {

                    inputStream.close();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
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

                if (pfd != null) {
                    try {
                        pfd.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

    }

    /**
     * Central error path, ignored once the queue is stopped; below the retry cap it applies one
     * handling per code group and, except for stop-and-wait, schedules downloadFile after a delay.
     */
    private void buildErrorTask(Context context, DownloadTaskEntity mTask, int errorCode) {

        if(!isDownloading) {
            return;
        }

        // Trace: errors 1 to 5 wait 5 s each, errors 6 to 10 wait 5 min each, and the 11th error
        // in a row stops the queue.
        if(mRetryTimes >= 10) {

            // stopDownload cancels the call and pending retry and posts onStop before onRetryStop;
            // the retry error code is then cleared to -1.
            stopDownload();

            mRetryErrorCode = -1;
            mRetryTimes = 0;

            if(mAccessStatusListeners != null && mAccessStatusListeners.size() > 0) {

                Handler mHandle = new Handler(Looper.getMainLooper());
                mHandle.post(new Runnable() {
                    @Override
                    public void run() {

                        for (int i = 0; i < mAccessStatusListeners.size(); i++) {
                            mAccessStatusListeners.get(i).onRetryStop();
                        }

                    }
                });

            }

            return;
        }

        // Delay before the next attempt, in milliseconds.
        int mPauseTime = 5000;

        switch (errorCode) {
            // 登出並清除 sid 後重試
            case 5000:
            case 5053:
            case 9000:
                // Clearing the sid makes downloadFile log in again on the next attempt.
                new LoginManager().doLogout(mLoginInfo);
                mLoginInfo.setSid("");
                break;

            // 通知錯誤後重試
            case 3001:
            case 5001:
            case 5002:
            case 5003:
            case 5006:
            case 5034:
            case 5302:
            case 5303:
            case 6200:
            case 9008:
            case 9200:
            case 9201:
            case 9202:
            case 9203:
            case 9204:
            case 9205:
            case 9206:
            case 9207:
            case 9208:
            case 9209:
            case 9210:
                // Status listeners get the code and its ErrorDefine message; the same task is
                // tried again after the delay because its status is unchanged.
                isErrorRetry = true;
                mRetryErrorCode = errorCode;

                if(mAccessStatusListeners != null && mAccessStatusListeners.size() > 0) {

                    Handler mHandle = new Handler(Looper.getMainLooper());
                    mHandle.post(new Runnable() {
                        @Override
                        public void run() {

                            for (int i = 0; i < mAccessStatusListeners.size(); i++) {
                                mAccessStatusListeners.get(i).onError(errorCode, ErrorDefine.getErrorMessage(errorCode));
                            }

                        }
                    });

                }
                break;

            // 直接重試
            case 5022:
            // These codes retry the same task after the delay with no notification.
            case 8888:
            case 9999:
                break;

            // 暫存檔遺失，從頭下載
            case 9004:
                // The temp file counts as lost: the stored length goes to 0, so the next request
                // asks for the whole file and writing starts at offset 0.
                mTask.setDownloadLength("0");
                FileAccessDatabase.getInstance(context).FileDao().updateDownloadTasks(mTask);
                break;

            // 停止下載並等待使用者重試
            case 5045:
            case 5605:
            case 9003:
            case 9006:
                // The queue stops with nothing scheduled; isErrorRetry stays true until the next
                // start clears it.
                isDownloading = false;
                isErrorRetry = true;

                mRetryErrorCode = errorCode;
                mRetryTimes = 0;

                if(mAccessStatusListeners != null && mAccessStatusListeners.size() > 0) {

                    Handler mHandle = new Handler(Looper.getMainLooper());
                    mHandle.post(new Runnable() {
                        @Override
                        public void run() {

                            for (int i = 0; i < mAccessStatusListeners.size(); i++) {
                                mAccessStatusListeners.get(i).onError(errorCode, ErrorDefine.getErrorMessage(errorCode));
                            }

                        }
                    });

                }

                if (mCall != null) {
                    mCall.cancel();
                }

                mDownloadFileHandle.removeCallbacks(mDownloadFileRunnable);

                return;

            // 標記任務失敗，繼續下一個任務
            default:
                // Marked fail with its code and time, so the scheduled downloadFile no longer
                // picks it and moves to the next task; the failure still counts toward the shared
                // retry total.
                mTask.setStatus("fail");
                mTask.setErrorCode(String.valueOf(errorCode));
                mTask.setAccessTime(String.valueOf(System.currentTimeMillis()));
                // onError is sent only if the row update reports a change.
                if(FileAccessDatabase.getInstance(context).FileDao().updateDownloadTasks(mTask) > 0)
                {

                    Handler mHandle = new Handler(Looper.getMainLooper());
                    mHandle.post(new Runnable() {
                        @Override
                        public void run() {

                            if (mListenerList == null || mListenerList.size() == 0) {
                                return;
                            }

                            for (int i = 0; i < mListenerList.size(); i++) {
                                mListenerList.get(i).onError(mTask, errorCode);
                            }

                        }
                    });

                }
                break;
        }

        // 重試超過 5 次後延長等待時間
        if(mRetryTimes >= 5) {
            mRetryTimes++;
            mPauseTime = 300000;
        } else {
            mRetryTimes++;
        }

        // Replaces any pending attempt so only one retry is scheduled at a time.
        mDownloadFileHandle.removeCallbacks(mDownloadFileRunnable);

        mDownloadFileRunnable = new Runnable() {
            @Override
            public void run() {

                downloadFile(context);

            }
        };

        mDownloadFileHandle.postDelayed(mDownloadFileRunnable, mPauseTime);

    }

    /**
     * Reads the saved credentials for the task's host and account; a missing record, or one with
     * both account and host empty, gives 9003, which stops the queue until the user retries.
     */
    private void doLogin(DownloadTaskEntity downloadTask, final Context context) {
        //取得登入資料表
        LoginInfoEntity loginInfo = LoginDatabase.getInstance(context).LoginDao().getLoginInfo(downloadTask.getHostId(), downloadTask.getAccount());

        if(loginInfo==null || (((loginInfo.getAccount()==null || loginInfo.getAccount().length()==0) && (loginInfo.getHostId()==null || loginInfo.getHostId().length()==0))))
        {
            buildErrorTask(context, downloadTask, 9003);
            return;
        }

        // On success the returned login replaces the shared one before connecting, so later tasks
        // for the same host and account reuse its sid; a failed login passes its error code to
        // buildErrorTask.
        mLoginManager.startLogin(context, loginInfo, false, new LoginManager.LoginStatusListener() {
            @Override
            public void onSuccess(LoginInfoEntity loginInfoEntity) {
                mLoginInfo = loginInfoEntity; //取得登入帳號資訊，並更新全域。
                startConnectToNas(downloadTask, context);
            }

            @Override
            public void onFailed(int errorCode, LoginInfoEntity loginInfoEntity) {
                buildErrorTask(context, downloadTask, errorCode);
            }

            @Override
            public void onStatusChange(int i) { }
        });
    }

}

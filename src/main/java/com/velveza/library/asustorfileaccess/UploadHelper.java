/*
 * Runs a persistent upload queue: it takes tasks from FileAccessDatabase, makes sure a NAS session
 * exists through LoginManager, sends each file with Retrofit, then either marks the task
 * successful and moves on or passes the failure to buildErrorTask. buildErrorTask sorts the error
 * into one of three outcomes: the queue stops, the task is retried, or the task is marked failed.
 * Except where the queue stops, it then schedules uploadFile again on a main-looper Handler. Every
 * step shares one singleton's state: the isUploading gate, the current session in mLoginInfo, the
 * in-flight mCall, the pending retry runnable and the consecutive-failure counter. startUpload
 * must start the loop; setEzClientId and setEzUser must be called before any EZSYNC task runs.
 */
package com.velveza.library.asustorfileaccess;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.velveza.library.asustorfileaccess.cgi.FileAccessService;
import com.velveza.library.asustorfileaccess.cgi.ProgressRequestBodyUpload;
import com.velveza.library.asustorfileaccess.cgi.ProgressRequestBodyUploadForEzSync;
import com.velveza.library.asustorfileaccess.database.FileAccessDatabase;
import com.velveza.library.asustorfileaccess.database.entity.UploadTaskEntity;
import com.velveza.library.asustorfileaccess.utilities.AccessTool;
import com.velveza.library.asustorfileaccess.utilities.ErrorDefine;
import com.velveza.library.asustorfileaccess.utilities.RetrofitFactory;
import com.velveza.libraryasustorlogin.login.LoginManager;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.UtilMobileDeviceInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Process-wide singleton that holds the queue state, so every caller of getInstance sees the same
 * session, call and retry counter.
 */
public class UploadHelper {
    /**
     * volatile so the instance written inside the synchronized block in getInstance is seen fully
     * built by threads that read it without the lock.
     */
    private static volatile UploadHelper mInstance = null;

    /**
     * Per-task callbacks. onStart is posted just before the request is built. onUploading receives
     * percentages from the request body. onSuccess fires only after the success status is written.
     * onError is sent only for errors that mark the task failed.
     */
    public interface OnUploadingListener {
        void onStart(UploadTaskEntity task);
        void onUploading(int percentage);
        void onSuccess(UploadTaskEntity task);
        void onError(UploadTaskEntity task, int error);
    }

    /**
     * Stays null until the first registration; every notification checks for null before looping.
     */
    private ArrayList<OnUploadingListener> mListenerList;

    /**
     * Created on the first uploadFile that reaches the session check, then reused for later logins
     * and logouts.
     */
    private LoginManager mLoginManager;

    /**
     * The one pending delayed retry. buildErrorTask replaces it, and stopUpload and retryUpload
     * remove it, so at most one delayed uploadFile is queued through this field.
     */
    private Runnable mUploadFileRunnable;
    /**
     * The most recent request. stopUpload, retryUpload and the blocking error branch cancel it,
     * and isCancelled reads it.
     */
    private Call<ResponseBody> mCall;

    /**
     * Gate for the whole loop. uploadFile and buildErrorTask return at once while it is false, so
     * callbacks that arrive after a stop do nothing.
     */
    private boolean isUploading = false;
    /**
     * Bound to the main looper, so each delayed retry runs uploadFile on the main thread.
     */
    private Handler mUploadFileHandler = new Handler(Looper.getMainLooper());

    /**
     * True while the queue is waiting after an error that was reported to the access status
     * listeners; mRetryErrorCode holds that error, and -1 means none.
     */
    private boolean isErrorRetry = false;
    private int mRetryErrorCode = -1;
    /**
     * Consecutive failures since the last success, stop or retry; it sets the retry delay and the
     * stop limit below.
     */
    private int mRetryTimes = 0;
    /**
     * Retry schedule. While mRetryTimes is 0 to 4 the wait is 5000 ms; while it is 5 to 9 the wait
     * is 300000 ms. At 10 the queue stops, so at most 5×5 s + 5×300 s of waiting runs before
     * onRetryStop.
     */
    private static final int MAX_RETRY_TIMES = 10;
    private static final int MIN_RETRY_TIMES = 5;
    private static final int MIN_RETRY_MILLISECONDS = 5000;
    private static final int MAX_RETRY_MILLISECONDS = 300000;

    /**
     * Session from the last successful login. It starts as an empty entity with a null host,
     * account and sid, so the first task always falls to the plain doLogin branch in uploadFile.
     */
    private LoginInfoEntity mLoginInfo = new LoginInfoEntity();
    /**
     * Read on each startUpload and sent with AiFoto and folder uploads.
     */
    private String mAndroidId;

    /**
     * mEzUser and mEzClientId are used only in the EZSYNC request and stay null until their
     * setters are called.
     */
    private String mEzUser;
    private String mEzClientId;

    /**
     * Queue-level listeners that receive onStart, onStop, onFinish, onError and onRetryStop, each
     * posted to the main looper.
     */
    private ArrayList<AccessStatusListener> mAccessStatusListeners;

    private UploadHelper() {
    }

    public void setEzClientId(@NonNull String ezClientId) {
        mEzClientId = ezClientId;
    }

    public void setEzUser(@NonNull String ezUser) {
        mEzUser = ezUser;
    }

    /**
     * contains uses equals, so registering the same listener twice keeps a single entry and a
     * single callback per event.
     */
    public void registerUploadingListener(@NonNull OnUploadingListener uploadingListener) {
        if (mListenerList == null) {
            mListenerList = new ArrayList<>();
        }
        if (!mListenerList.contains(uploadingListener)) {
            mListenerList.add(uploadingListener);
        }
    }

    public void unregisterUploadingListener(@NonNull OnUploadingListener uploadingListener) {
        if (mListenerList != null && mListenerList.size() != 0) {
            mListenerList.remove(uploadingListener);
        }
    }

    public void registerAccessStatusListener(@NonNull AccessStatusListener accessStatusListener) {
        if (mAccessStatusListeners == null) {
            mAccessStatusListeners = new ArrayList<>();
        }

        if (!mAccessStatusListeners.contains(accessStatusListener)) {
            mAccessStatusListeners.add(accessStatusListener);
        }
    }

    public void unregisterAccessStatusListener(@NonNull AccessStatusListener accessStatusListener) {
        if (mAccessStatusListeners != null && mAccessStatusListeners.size() != 0) {
            mAccessStatusListeners.remove(accessStatusListener);
        }
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second null
     * check stops two threads from each building one.
     */
    public static UploadHelper getInstance() {
        if (mInstance == null) {
            synchronized (UploadHelper.class) {
                if (mInstance == null) {
                    mInstance = new UploadHelper();
                }
            }
        }

        return mInstance;
    }

    /**
     * Returns every upload row exactly as the DAO's readUploadTable gives it, with no filtering
     * here.
     */
    public List<UploadTaskEntity> getTaskList(
            @NonNull Context context
    ) {
        return FileAccessDatabase
                .getInstance(context)
                .FileDao()
                .readUploadTable();
    }

    public List<UploadTaskEntity> getTaskList(
            @NonNull Context context,
            @NonNull String status
    ) {
        return FileAccessDatabase
                .getInstance(context)
                .FileDao()
                .readUploadList(status);
    }

    /**
     * Gives a paused task first and a waiting one only when no paused task exists, the same
     * priority uploadFile uses; returns null when there is neither.
     */
    public UploadTaskEntity getFirstTask(
            @NonNull Context context
    ) {
        UploadTaskEntity uploadTask = FileAccessDatabase
                .getInstance(context)
                .FileDao()
                .readUploadTask("pause");
        if (uploadTask == null) {
            uploadTask = FileAccessDatabase
                    .getInstance(context)
                    .FileDao()
                    .readUploadTask("wait");
        }
        return uploadTask;
    }

    public void insertTask(
            @NonNull Context context,
            @NonNull ArrayList<UploadTaskEntity> uploadTasks
    ) {
        FileAccessDatabase
                .getInstance(context)
                .FileDao()
                .insertUploadTasks(uploadTasks);
    }

    /**
     * Writes the new status and the current time into the caller's entity before the update, so
     * the object changes even when the DAO reports 0 rows. uploadFile treats only a count of 1 as
     * success.
     */
    public int updateTaskStatus(
            @NonNull Context context,
            @NonNull UploadTaskEntity uploadTaskEntity,
            @NonNull String status
    ) {
        uploadTaskEntity.setStatus(status);
        uploadTaskEntity.setAccessTime(String.valueOf(System.currentTimeMillis()));
        int updateCount = FileAccessDatabase
                .getInstance(context)
                .FileDao()
                .updateUploadTasks(uploadTaskEntity);
        return updateCount;
    }

    /**
     * Moves every row in oldStatus to newStatus, and all of them get the same access time.
     */
    public long updateTaskStatus(
            @NonNull Context context,
            @NonNull String oldStatus,
            @NonNull String newStatus
    ) {
        long updateCount = FileAccessDatabase
                .getInstance(context)
                .FileDao()
                .updateUploadTasksOfStatus(
                        oldStatus,
                        newStatus,
                        String.valueOf(System.currentTimeMillis()));
        return updateCount;
    }

    public void removeTask(
            @NonNull Context context,
            @NonNull UploadTaskEntity uploadTaskEntity
    ) {
        FileAccessDatabase
                .getInstance(context)
                .FileDao()
                .deleteUploadTask(uploadTaskEntity);
    }

    public void removeTask(
            @NonNull Context context,
            @NonNull String status
    ) {
        FileAccessDatabase
                .getInstance(context)
                .FileDao()
                .deleteUploadTasksOfStatus(status);
    }

    /**
     * Returns the DAO's count of rows in the given status; the counting is done by the DAO query.
     */
    public long getStatusSize(
            @NonNull Context context,
            @NonNull String status
    ) {
        return FileAccessDatabase
                .getInstance(context)
                .FileDao()
                .queryUploadTasksCountOfStatus(status);
    }

    public long getWaitTaskCount(
            @NonNull Context context
    ) {
        return FileAccessDatabase
                .getInstance(context)
                .FileDao()
                .queryUploadWaitTask();
    }

    /**
     * True from startUpload until the queue stops, empties or hits a blocking error.
     */
    public boolean getUploadStatus() {
        return isUploading;
    }

    public boolean getErrorRetryStatus() {
        return isErrorRetry;
    }

    public int  getRetryErrorCode() {
        return mRetryErrorCode;
    }

    /**
     * Does nothing while a run is active. Otherwise it resets isErrorRetry, reads the Android ID,
     * notifies listeners and enters uploadFile with the application context. Every later retry and
     * callback then holds that same context.
     */
    public void startUpload(
            @NonNull Context context
    ) {
        if (isUploading) {
            return;
        }

        isUploading = true;
        isErrorRetry = false;
        mAndroidId = UtilMobileDeviceInfo.getAndroidID(context);

        // onStart is posted to the main looper rather than called here, so it runs after this
        // method has continued into uploadFile.
        if (mAccessStatusListeners != null && mAccessStatusListeners.size() > 0) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < mAccessStatusListeners.size(); ++i) {
                        mAccessStatusListeners.get(i).onStart();
                    }
                }
            });
        }

        uploadFile(context.getApplicationContext());
    }

    /**
     * Clears the gate, the error flag and the counter, cancels any in-flight call and removes the
     * pending retry. A cancelled call ends in onFailure, which records nothing for cancelled
     * calls. The return value is false when no call was ever made. Listeners get onStop with that
     * result.
     */
    public boolean stopUpload() {
        boolean isStop = false;

        isUploading = false;
        isErrorRetry = false;
        mRetryTimes = 0;

        if (mCall != null) {
            mCall.cancel();
            isStop = mCall.isCanceled();
        }
        mUploadFileHandler.removeCallbacks(mUploadFileRunnable);

        if (mAccessStatusListeners != null && mAccessStatusListeners.size() > 0) {
            final boolean finalIsStop = isStop;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < mAccessStatusListeners.size(); ++i) {
                        mAccessStatusListeners.get(i).onStop(finalIsStop);
                    }
                }
            });
        }
        return isStop;
    }

    /**
     * Resets state the same way stopUpload does but sends no onStop, and restarts only when a call
     * existed and reports cancelled. Example: after a 9003 blocking error, mCall is non-null, so
     * it is cancelled, isStop is true and startUpload runs again. Before any upload, mCall is
     * null, the method returns false and nothing restarts.
     */
    public boolean retryUpload(@NonNull Context context) {
        boolean isStop = false;

        isUploading = false;
        isErrorRetry = false;
        mRetryTimes = 0;

        if (mCall != null) {
            mCall.cancel();
            isStop = mCall.isCanceled();
        }
        mUploadFileHandler.removeCallbacks(mUploadFileRunnable);

        if (isStop) {
            startUpload(context.getApplicationContext());
        }

        return isStop;
    }

    /**
     * True when no request has been made yet or when the latest one was cancelled.
     */
    public boolean isCancelled() {
        return (mCall == null || mCall.isCanceled());
    }

    /**
     * Looks up the stored login for the task's host ID and account. When no usable record exists,
     * it reports 9003, which stops the queue in buildErrorTask. Otherwise it logs in through
     * LoginManager: on success it keeps the new session and starts the transfer, and on failure it
     * passes LoginManager's code to buildErrorTask.
     */
    private void doLogin(
            final UploadTaskEntity uploadTask,
            final Context context
    ) {
        LoginInfoEntity loginInfo = LoginDatabase
                .getInstance(context)
                .LoginDao()
                .getLoginInfo(
                        uploadTask.getHostId(),
                        uploadTask.getAccount()
                );

        // A record is rejected only when it is missing or when both the account and the host ID
        // are empty; one non-empty field is enough to try a login.
        if (loginInfo == null ||
                ( ( (loginInfo.getAccount() == null) || (loginInfo.getAccount().length() == 0) ) &&
                ( (loginInfo.getHostId() == null) || (loginInfo.getHostId().length() == 0) ) ) ) {
            buildErrorTask(context, uploadTask, 9003);
            return;
        }

        mLoginManager.startLogin(context, loginInfo, false, new LoginManager.LoginStatusListener() {
            @Override
            public void onStatusChange(
                    int i
            ) {
                //Nothing
            }

            @Override
            public void onSuccess(
                    LoginInfoEntity loginInfoEntity
            ) {
                mLoginInfo = loginInfoEntity;
                startConnectToNas(uploadTask, context);
            }

            @Override
            public void onFailed(
                    int errorCode,
                    LoginInfoEntity loginInfoEntity
            ) {
                buildErrorTask(context, uploadTask, errorCode);
            }
        });
    }

    /**
     * Picks the next task and makes sure a session exists before sending it. A paused task is
     * first set back to wait. When no paused or waiting task is left, the run ends with onFinish.
     * Each success calls back into here, and each scheduled retry runs it again, so this is the
     * loop body of the queue.
     */
    private void uploadFile(
            final Context context
    ) {
        if (!isUploading) {
            return;
        }
        isErrorRetry = false;

        boolean isStatusChange;
        UploadTaskEntity uploadTask = FileAccessDatabase
                .getInstance(context)
                .FileDao()
                .readUploadTask("pause");
        if (uploadTask != null) {
            // The status change must touch exactly one row. Otherwise the queue stops here without
            // notifying any listener and without scheduling a retry.
            isStatusChange = updateTaskStatus(context, uploadTask, "wait") == 1;
            if (!isStatusChange) {
                isUploading = false;
                return;
            }
        } else {
            uploadTask = FileAccessDatabase
                    .getInstance(context)
                    .FileDao()
                    .readUploadTask("wait");
            if (uploadTask == null) {
                isUploading = false;
                if (mAccessStatusListeners != null && mAccessStatusListeners.size() > 0) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < mAccessStatusListeners.size(); ++i) {
                                mAccessStatusListeners.get(i).onFinish();
                            }
                        }
                    });
                }
                return;
            }
        }

        // 9008 is in buildErrorTask's reported-and-retried list, so with no network the task keeps
        // its status and is tried again after the delay.
        if (AccessTool.isNonNetworkConnect(context)) {
            buildErrorTask(context, uploadTask, 9008);
            return;
        }

        if (mLoginManager == null) {
            mLoginManager = new LoginManager();
        }

        // Session choice. If the current session belongs to another host or account (ignoring
        // case), it logs out and then logs in again. If a non-empty sid exists and the host and
        // account match exactly, the session is reused. Otherwise it logs in again. Example:
        // session host "NAS1" and task host "nas1" fail the first test and the exact-match test,
        // so the code logs in without logging out.
        if ( ( (mLoginInfo.getHostId() != null) &&
                !uploadTask.getHostId().equalsIgnoreCase(mLoginInfo.getHostId()) ) ||
                ( (mLoginInfo.getAccount() != null) &&
                        !uploadTask.getAccount().equalsIgnoreCase(mLoginInfo.getAccount()) ) ) {
            mLoginManager.doLogout(mLoginInfo);
            doLogin(uploadTask, context);
        } else if ( (mLoginInfo.getSid() != null) && !mLoginInfo.getSid().equals("") &&
                uploadTask.getAccount().equals(mLoginInfo.getAccount()) &&
                uploadTask.getHostId().equals(mLoginInfo.getHostId()) ) {
            startConnectToNas(uploadTask, context);
        } else {
            doLogin(uploadTask, context);
        }
    }

    private void startConnectToNas(final UploadTaskEntity mTask, final Context mContext) {
        // Paths starting with "content" are opened as content Uris through the ContentResolver,
        // and any other path as a plain File. When either cannot be opened, the task gets 9005,
        // which buildErrorTask marks failed before moving on after the delay.
        boolean isAndroidAPI29 = mTask.getPath().startsWith("content");
        AssetFileDescriptor afd = null;
        File uploadFile = null;
        if (isAndroidAPI29) {
            try {
                Uri uri = Uri.parse(mTask.getPath());
                ContentResolver contentResolver = mContext.getContentResolver();
                afd = contentResolver.openAssetFileDescriptor(uri, "r");
            } catch (Exception e) {
                buildErrorTask(mContext, mTask, 9005);
                return;
            }
            if (afd == null) {
                buildErrorTask(mContext, mTask, 9005);
                return;
            }
        } else {
            uploadFile = new File(mTask.getPath());
            if (!uploadFile.exists()) {
                buildErrorTask(mContext, mTask, 9005);
                return;
            }
        }

        // Listeners hear onStart once the source is confirmed readable, before the request is
        // built.
        if (mListenerList != null && mListenerList.size() != 0) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < mListenerList.size(); ++i) {
                        mListenerList.get(i).onStart(mTask);
                    }
                }
            });
        }

        // The base URL comes from the session stored by the last successful login.
        FileAccessService fileAccessService =
                RetrofitFactory.createRetrofit(mLoginInfo.getIpUrl(), FileAccessService.class);
        // EZSYNC tasks authenticate with the EZ client ID and user rather than the session sid.
        if (mTask.getCloudType().equals("EZSYNC")) {
            ProgressRequestBodyUploadForEzSync progressBodyForEzSync;
            if (isAndroidAPI29) {
                progressBodyForEzSync = new ProgressRequestBodyUploadForEzSync(mTask.getFileName(), afd, new ProgressRequestBodyUpload.UploadCallbacks() {
                    @Override
                    public void onProgressUpdate(final int percentage) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if ( (mListenerList != null) && (mListenerList.size() != 0) ) {
                                    for (int i = 0; i < mListenerList.size(); ++i) {
                                        mListenerList.get(i).onUploading(percentage);
                                    }
                                }
                            }
                        });
                    }
                });
            } else {
                progressBodyForEzSync = new ProgressRequestBodyUploadForEzSync(uploadFile, new ProgressRequestBodyUpload.UploadCallbacks() {
                    @Override
                    public void onProgressUpdate(final int percentage) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if ( (mListenerList != null) && (mListenerList.size() != 0) ) {
                                    for (int i = 0; i < mListenerList.size(); ++i) {
                                        mListenerList.get(i).onUploading(percentage);
                                    }
                                }
                            }
                        });
                    }
                });
            }

            MultipartBody.Part multipart =
                    MultipartBody.Part.create(progressBodyForEzSync);

            // The modify time is sent only when it is non-empty and has no '/'; otherwise null is
            // passed.
            String mTimeStamp = mTask.getFileModifyTime();
            if ( (mTimeStamp == null) || (mTimeStamp.length() == 0) || mTimeStamp.contains("/")) {
                mTimeStamp = null;
            }

            mCall = fileAccessService.uploadFileToEzSync(
                    "ui_upload",
                    mEzClientId,
                    mEzUser,
                    "auto",
                    mTask.getTargetPath(),
                    mTask.getFileName(),
                    mTimeStamp,
                    multipart);
        } else {
            ProgressRequestBodyUpload progressBody;
            if (isAndroidAPI29) {
                progressBody = new ProgressRequestBodyUpload(mTask.getFileName(), afd, new ProgressRequestBodyUpload.UploadCallbacks() {
                    @Override
                    public void onProgressUpdate(final int percentage) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if ( (mListenerList != null) && (mListenerList.size() != 0) ) {
                                    for (int i = 0; i < mListenerList.size(); ++i) {
                                        mListenerList.get(i).onUploading(percentage);
                                    }
                                }
                            }
                        });
                    }
                });
            } else {
                progressBody = new ProgressRequestBodyUpload(uploadFile, new ProgressRequestBodyUpload.UploadCallbacks() {
                    @Override
                    public void onProgressUpdate(final int percentage) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if ( (mListenerList != null) && (mListenerList.size() != 0) ) {
                                    for (int i = 0; i < mListenerList.size(); ++i) {
                                        mListenerList.get(i).onUploading(percentage);
                                    }
                                }
                            }
                        });
                    }
                });
            }

            MultipartBody.Part multipart =
                    MultipartBody.Part.create(progressBody);

            // Every non-EZSYNC request carries the session sid obtained in doLogin.
            String mSid = mLoginInfo.getSid();
            if (mTask.getCloudType().equals("AiFoto") ||
                    mTask.getCloudType().equals("folder")) {
                // Plain concatenation of the media-table add time, the access time and the uid,
                // with no separator between them.
                String mPGCap = mTask.getMediaTableAddTime() + mTask.getAccessTime() + mTask.getUId();
                String mAndroidID = mAndroidId;
                String mSize = "";
                // The size comes from the descriptor length for content Uris and from File.length
                // for plain paths, matching the source the body reads.
                if (isAndroidAPI29) {
                    mSize = String.valueOf(afd.getLength());
                } else {
                    mSize = String.valueOf(uploadFile.length());
                }

                // AiFoto uses the autoUploadFile action with no target path; folder uses
                // uploadFile with the task's target path and a literal "false".
                if (mTask.getCloudType().equals("AiFoto")) {
                    mCall = fileAccessService.uploadFileToPhotoGallery(
                            "autoUploadFile",
                            mSid,
                            mTask.getFileName(),
                            mTask.getFileModifyTime(),
                            mSize,
                            mAndroidID,
                            mPGCap,
                            multipart);
                } else {
                    mCall = fileAccessService.uploadFileToPhotoGallery(
                            "uploadFile",
                            mSid,
                            mTask.getTargetPath(),
                            "false",
                            mTask.getFileName(),
                            mTask.getFileModifyTime(),
                            mSize,
                            mAndroidID,
                            mPGCap,
                            multipart);
                }
            } else {
                // All remaining cloud types use the plain upload action with the task's overwrite
                // flag, and the same rule for the modify time as EZSYNC.
                String mTimeStamp = mTask.getFileModifyTime();
                if ( (mTimeStamp == null) || (mTimeStamp.length() == 0) || mTimeStamp.contains("/")) {
                    mTimeStamp = null;
                }

                mCall = fileAccessService.uploadFile(
                        "upload",
                        mSid,
                        mTask.getTargetPath(),
                        mTask.getOverwrite(),
                        mTimeStamp,
                        multipart);
            }
        }

        // Captured so that both callback paths close the descriptor; it is null for plain files,
        // and closeAssetFileDescriptor skips null.
        final AssetFileDescriptor finalAfd = afd;
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // An empty success body falls back to the error body. When both are empty the
                // error is 9000; otherwise error_code is read from the JSON. optInt gives 0 when
                // the key is absent, and 0 falls to buildErrorTask's default branch, so the task
                // is marked failed with "0".
                String resultBody = "";
                try {
                    if (response.body() != null) {
                        resultBody = response.body().string();
                    }

                    if (resultBody.equals("")) {
                        String errorBody = "";
                        if (response.errorBody() != null) {
                            errorBody = response.errorBody().string();
                        }
                        if (errorBody.equals("")) {
                            buildErrorTask(mContext, mTask, 9000);
                        } else {
                            int errorCode = new JSONObject(errorBody).optInt("error_code");
                            buildErrorTask(mContext, mTask, errorCode);
                        }
                    } else {
                        JSONObject jsonBody = new JSONObject(resultBody);
                        // A JSON body counts as success only when "success" is true. The task is
                        // stored as success and the counter resets, but listeners hear onSuccess
                        // only when exactly one row changed. They are called directly rather than
                        // posted.
                        if (jsonBody.optBoolean("success", false)) {
                            mTask.setStatus("success");
                            mRetryTimes = 0;
                            boolean isUpdateSuccess = FileAccessDatabase
                                    .getInstance(mContext)
                                    .FileDao()
                                    .updateUploadTasks(mTask) == 1;
                            if (isUpdateSuccess && (mListenerList != null) && (mListenerList.size() != 0) ) {
                                for (int i = 0; i < mListenerList.size(); ++i) {
                                    mListenerList.get(i).onSuccess(mTask);
                                }
                            }
                            // The next task starts at once, with no delay, whether or not the
                            // status write succeeded.
                            uploadFile(mContext);
                        } else {
                            int errorCode = jsonBody.optInt("error_code");
                            buildErrorTask(mContext, mTask, errorCode);
                        }
                    }
                } catch (IOException e) {
                    // 9002 for a body that cannot be read and 9001 for invalid JSON; neither is in
                    // a retry list, so the task is marked failed.
                    buildErrorTask(mContext, mTask, 9002);
                    e.printStackTrace();
                } catch (JSONException e) {
                    buildErrorTask(mContext, mTask, 9001);
                    e.printStackTrace();
                } finally {
                    // The body, the error body and the descriptor are each closed in their own
                    // try, so a failure closing one still lets the rest close.
                    try {
                        if (response.body() != null) {
                            response.body().close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (response.errorBody() != null) {
                            response.errorBody().close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    closeAssetFileDescriptor(finalAfd);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Cancelled calls from stopUpload, retryUpload or the blocking error branch record
                // nothing. Any other failure becomes 9000, which drops the session and retries
                // silently.
                closeAssetFileDescriptor(finalAfd);
                if (!call.isCanceled()) {
                    buildErrorTask(mContext, mTask, 9000);
                }
            }
        });
    }

    /**
     * Exceptions from close are printed and not passed on, so cleanup in the callbacks never
     * throws.
     */
    private void closeAssetFileDescriptor(AssetFileDescriptor afd) {
        if (afd != null) {
            try {
                afd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Central error handler, used by every failure path in the upload loop. It returns at once
     * after a stop, so late callbacks change nothing. Otherwise it either stops the queue or
     * classifies the error and schedules uploadFile again after a delay from the retry schedule.
     */
    private void buildErrorTask(
            final Context context,
            final UploadTaskEntity uploadTaskEntity,
            final int errorCode
    ) {
        if (!isUploading) {
            return;
        }

        // The retry counter is checked before the error is classified, so the eleventh consecutive
        // failure of any kind stops the queue and only onRetryStop is sent, not onError. The
        // counter is reset by a successful upload, stopUpload, retryUpload and this branch, so
        // only failures in a row add up.
        if (mRetryTimes >= MAX_RETRY_TIMES) {
            // stopUpload posts onStop before the onRetryStop posted below, so listeners receive
            // onStop first and onRetryStop second on the main looper.
            stopUpload();
            mRetryErrorCode = -1;
            mRetryTimes = 0;
            if (mAccessStatusListeners != null && mAccessStatusListeners.size() > 0) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < mAccessStatusListeners.size(); ++i) {
                            mAccessStatusListeners.get(i).onRetryStop();
                        }
                    }
                });
            }
            return;
        }

        // First pass. 5045, 5605 and 9003 stop the queue without a retry and leave the task's
        // status unchanged, keeping the code for getRetryErrorCode. 5000, 5053 and 9000 log out
        // and clear the sid, then continue to the second switch.
        switch (errorCode) {
            // Errors that stop the upload queue until the user retries
            case 5045:
            case 5605:
            case 9003:
                isUploading = false;
                isErrorRetry = true;
                mRetryErrorCode = errorCode;
                mRetryTimes = 0;
                if (mAccessStatusListeners != null && mAccessStatusListeners.size() > 0) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < mAccessStatusListeners.size(); ++i) {
                                mAccessStatusListeners.get(i).onError(
                                        errorCode,
                                        ErrorDefine.getErrorMessage(errorCode)
                                );
                            }
                        }
                    });
                }
                if (mCall != null) {
                    mCall.cancel();
                }
                mUploadFileHandler.removeCallbacks(mUploadFileRunnable);
                return;
            // Errors that drop the current session before retrying
            case 5000:
            case 5053:
            case 9000:
                new LoginManager().doLogout(mLoginInfo);
                // With the sid empty, the next uploadFile fails the session-reuse test and goes to
                // doLogin for a new session.
                mLoginInfo.setSid("");
                break;
            default:
                break;
        }

        // Second pass. Listed codes are reported to the access status listeners and the task keeps
        // its status, so it is picked again. The silent group changes nothing. Any other code
        // marks the task failed, so the next run moves on to another task.
        switch (errorCode) {
            // Errors reported to the status listeners and retried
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
                isErrorRetry = true;
                mRetryErrorCode = errorCode;
                if (mAccessStatusListeners != null && mAccessStatusListeners.size() > 0) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < mAccessStatusListeners.size(); ++i) {
                                mAccessStatusListeners.get(i).onError(
                                        errorCode,
                                        ErrorDefine.getErrorMessage(errorCode)
                                );
                            }
                        }
                    });
                }
                break;
            // Errors retried silently
            case 5000:
            case 5022:
            case 5053:
            case 8888:
            case 9000:
            case 9999:
                break;
            // Any other error marks the task as failed
            default:
                uploadTaskEntity.setStatus("fail");
                uploadTaskEntity.setErrorCode(String.valueOf(errorCode));
                uploadTaskEntity.setAccessTime(String.valueOf(System.currentTimeMillis()));

                // onError for a failed task is posted only when the row update changed at least
                // one row.
                if (FileAccessDatabase
                    .getInstance(context)
                    .FileDao()
                    .updateUploadTasks(uploadTaskEntity) > 0) {
                    if ( (mListenerList != null) && (mListenerList.size() != 0) ) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < mListenerList.size(); ++i) {
                                    mListenerList.get(i).onError(
                                            uploadTaskEntity,
                                            errorCode
                                    );
                                }
                            }
                        });
                    }
                }
                break;
        }

        // Every outcome that reaches here counts toward the limit, including a failed task. For
        // example, the sixth failure in a row sees mRetryTimes 5 and waits 300000 ms.
        int delayTime;
        if (mRetryTimes < MIN_RETRY_TIMES) {
            delayTime = MIN_RETRY_MILLISECONDS;
            mRetryTimes += 1;
        } else {
            delayTime = MAX_RETRY_MILLISECONDS;
            mRetryTimes += 1;
        }

        // Any earlier pending retry is removed before the field is replaced, so stopUpload and
        // retryUpload can still cancel the one that is queued.
        mUploadFileHandler.removeCallbacks(mUploadFileRunnable);
        mUploadFileRunnable = new Runnable() {
            @Override
            public void run() {
                uploadFile(context);
            }
        };
        // The delayed uploadFile runs on the main looper and returns at once if the queue was
        // stopped in the meantime.
        mUploadFileHandler.postDelayed(mUploadFileRunnable, delayTime);
    }

}

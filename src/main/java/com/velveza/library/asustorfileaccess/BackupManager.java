/*
 * Runs database-stored backup tasks one at a time, uploading each file to the NAS through the
 * supplied UploadStrategy. startBackup sets isBackingUp and calls backupFile, which takes a paused
 * task (switched to wait) or else a waiting one, logs in through the base class if needed, and
 * reaches startConnectToNas. A successful response marks the task success and loops straight back
 * to backupFile. Any failure goes to buildErrorTask, which handles the code and schedules
 * backupFile again on a main-looper Handler. The single instance holds the running flag, retry
 * counters and current Call, which stopBackup clears and cancels.
 */
package com.velveza.library.asustorfileaccess;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.Handler;
import android.os.Looper;

import com.velveza.library.asustorfileaccess.database.FileAccessDatabase;
import com.velveza.library.asustorfileaccess.database.entity.BackupTaskEntity;
import com.velveza.library.asustorfileaccess.strategy.UploadStrategy;
import com.velveza.library.asustorfileaccess.utilities.AccessTool;
import com.velveza.library.asustorfileaccess.utilities.ErrorDefine;
import com.velveza.libraryasustorlogin.login.LoginManager;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;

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

public class BackupManager extends BaseUploadManager<BackupTaskEntity> {

    /**
     * Per-task callbacks: onSuccess is called directly inside the response callback, while the
     * other three are posted to the main looper.
     */
    public interface OnBackingUpListener {

        void onStart(BackupTaskEntity backupTaskEntity);

        void onBackingUp(int progress);

        void onSuccess(BackupTaskEntity backupTaskEntity);

        void onError(BackupTaskEntity backupTaskEntity, int error);

    }

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile BackupManager mInstance;
    /**
     * Static and replaced on every startBackup call, even while a run is already active, so later
     * tasks use the newest strategy.
     */
    private static UploadStrategy<?, BackupTaskEntity> mUploadStrategy;

    /**
     * Created lazily by registerBackingUpListener and null until the first registration, so every
     * reader checks for null first.
     */
    private ArrayList<OnBackingUpListener> mListenerList;
    /**
     * Guards the loop: backupFile and buildErrorTask return at once when it is false, so clearing
     * it ends the run after the current step.
     */
    private boolean isBackingUp = false;
    /**
     * Bound to the main looper, so scheduled retries run backupFile on the main thread; it holds
     * at most one pending runnable because each schedule removes the previous one first.
     */
    private final Handler mBackupFileHandler = new Handler(Looper.getMainLooper());
    private Runnable mBackupFileRunnable;
    /**
     * Set when buildErrorTask meets a reportable or pausing code, and cleared by every backupFile
     * pass, startBackup and stopBackup.
     */
    private boolean isErrorRetry = false;
    /**
     * The code behind the current error-retry state; it is reset to -1 only when the retry limit
     * stops the run.
     */
    private int mRetryErrorCode = -1;
    /**
     * Counts consecutive failures; a successful upload and the pausing codes reset it, and once it
     * reaches 10 the next failure stops the run.
     */
    private int mRetryTimes = 0;
    /**
     * The latest upload call, kept so stopBackup and the pausing error codes can cancel it.
     */
    private Call<ResponseBody> mCall;

    /**
     * Starts with an empty login entity, so the first isLogin check fails on its missing sid and
     * the first task goes through doLogin.
     */
    private BackupManager() {
        mLoginInfo = new LoginInfoEntity();
    }

    /**
     * A listener is added only if contains, which relies on the listener's equals, does not
     * already find it.
     */
    public void registerBackingUpListener(OnBackingUpListener onBackingUpListener) {
        if (mListenerList == null) mListenerList = new ArrayList<>();
        if (!mListenerList.contains(onBackingUpListener)) {
            mListenerList.add(onBackingUpListener);
        }
    }

    public void unregisterBackingUpListener(OnBackingUpListener onBackingUpListener) {
        if (mListenerList == null || mListenerList.size() == 0) return;
        mListenerList.remove(onBackingUpListener);
    }

    public static BackupManager getInstance() {
        if (mInstance == null) {
            synchronized (BackupManager.class) {
                if (mInstance == null) {
                    mInstance = new BackupManager();
                }
            }
        }
        return mInstance;
    }

    public List<BackupTaskEntity> getTaskList(Context context) {
        return FileAccessDatabase.getInstance(context).FileDao().readBackupTable();
    }

    public List<BackupTaskEntity> getTaskList(Context context, String status) {
        return FileAccessDatabase.getInstance(context).FileDao().readBackupList(status);
    }

    /**
     * Picks the same task backupFile would, a paused one before a waiting one, but leaves its
     * status unchanged.
     */
    public BackupTaskEntity getFirstTask(Context context) {
        BackupTaskEntity taskEntity;
        //read top pause task
        taskEntity = FileAccessDatabase.getInstance(context).FileDao().readBackupTask("pause");
        if (taskEntity == null) {
            //if pause not exist, read a wait task
            taskEntity = FileAccessDatabase.getInstance(context).FileDao().readBackupTask("wait");
        }
        return taskEntity;
    }

    public void insertTask(Context context, ArrayList<BackupTaskEntity> taskList) {
        FileAccessDatabase.getInstance(context).FileDao().insertBackupTasks(taskList);
    }

    /**
     * Stamps the access time with the current epoch milliseconds and returns the DAO's update
     * result, which backupFile requires to be 1.
     */
    public int updateTaskStatus(Context context, BackupTaskEntity taskEntity, String status) {
        taskEntity.setStatus(status);
        taskEntity.setAccessTime(String.valueOf(System.currentTimeMillis()));
        return FileAccessDatabase.getInstance(context).FileDao().updateBackupTasks(taskEntity);
    }

    public long updateTaskStatus(Context context, String oldStatus, String newStatus) {
        return FileAccessDatabase.getInstance(context).FileDao().updateBackupTasksOfStatus(
                oldStatus,
                newStatus,
                String.valueOf(System.currentTimeMillis()));
    }

    public void removeTask(Context context, BackupTaskEntity taskEntity) {
        FileAccessDatabase.getInstance(context).FileDao().deleteBackupTask(taskEntity);
    }

    public void removeTask(Context context, String status) {
        FileAccessDatabase.getInstance(context).FileDao().deleteBackupTasksOfStatus(status);
    }

    public long getStatusSize(Context context, String status) {
        return FileAccessDatabase.getInstance(context).FileDao().queryBackupTasksCountOfStatus(status);
    }

    public long getRemainTask(Context context) {
        return FileAccessDatabase.getInstance(context).FileDao().queryRemainTask();
    }

    public void removeUnFinishTask(Context context) {
        FileAccessDatabase.getInstance(context).FileDao().deleteUnfinishBackupTasks();
    }

    public void removeAllBackupTask(Context context) {
        FileAccessDatabase.getInstance(context).FileDao().deleteAllBackupTasks();
    }

    public boolean getBackupStatus() {
        return this.isBackingUp;
    }

    public boolean getErrorRetryStatus() {
        return this.isErrorRetry;
    }

    public int getRetryErrorCode() {
        return this.mRetryErrorCode;
    }

    /**
     * An already running backup only gets its strategy replaced; the start event and a new
     * backupFile pass happen only when isBackingUp was false.
     */
    public void startBackup(final Context context, UploadStrategy<?, BackupTaskEntity> uploadStrategy) {
        mUploadStrategy = uploadStrategy;
        if (!this.isBackingUp) {
            this.isBackingUp = true;
            this.isErrorRetry = false;
            if (this.mAccessStatusListeners != null && this.mAccessStatusListeners.size() > 0) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    for (int i = 0; i < this.mAccessStatusListeners.size(); i++) {
                        this.mAccessStatusListeners.get(i).onStart();
                    }
                });
            }
            // The application context is passed on, and every later step and delayed retry keeps
            // it.
            backupFile(context.getApplicationContext());
        }
    }

    /**
     * Returns true only when a call existed and reports itself cancelled after cancel; with no
     * call yet it returns false, and that same value reaches listeners as onStop's success flag.
     */
    public boolean stopBackup() {
        this.isBackingUp = false;
        this.isErrorRetry = false;
        this.mRetryTimes = 0;
        boolean isCancelled = false;
        if (this.mCall != null) {
            this.mCall.cancel();
            isCancelled = this.mCall.isCanceled();
        }

        // Drops any pending delayed retry, so backupFile is not entered again after the stop.
        this.mBackupFileHandler.removeCallbacks(this.mBackupFileRunnable);

        if (this.mAccessStatusListeners != null && this.mAccessStatusListeners.size() > 0) {
            boolean success = isCancelled;
            new Handler(Looper.getMainLooper()).post(() -> {
                for (int i = 0; i < this.mAccessStatusListeners.size(); i++) {
                    this.mAccessStatusListeners.get(i).onStop(success);
                }
            });
        }

        return isCancelled;
    }

    /**
     * True before any upload has been enqueued as well as after a cancel.
     */
    public boolean isCancelled() {
        return this.mCall == null || this.mCall.isCanceled();
    }

    /**
     * Each pass handles one task and then either ends the run, reports an error, or hands off to
     * login and upload.
     */
    private void backupFile(Context context) {
        if (!isBackingUp) return;
        // Cleared on every pass, so the flag only describes the failure that scheduled this retry.
        this.isErrorRetry = false;

        BackupTaskEntity backupTaskEntity;
        if (
        //read top pause task
                (backupTaskEntity = FileAccessDatabase.getInstance(context).FileDao().readBackupTask("pause")) != null) {
            // A paused task is resumed by switching it to wait first; if that update does not
            // return 1, the run stops with no listener event.
            if (updateTaskStatus(context, backupTaskEntity, "wait") != 1) {
                this.isBackingUp = false;
                return;
            }
        } else {
            if (
            //if pause not exist, read a wait task
                    (backupTaskEntity = FileAccessDatabase.getInstance(context).FileDao().readBackupTask("wait")) == null) {
                //If backupTaskEntity is null. There is no more task and this backup work is finished.
                this.isBackingUp = false;
                if (this.mAccessStatusListeners != null && this.mAccessStatusListeners.size() > 0) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        for (int i = 0; i < this.mAccessStatusListeners.size(); i++) {
                            this.mAccessStatusListeners.get(i).onFinish();
                        }
                    });
                }
                return;
            }
        }

        // Checked before any login attempt; 9008 is one of the reportable codes, so access
        // listeners get onError and the pass is retried after the usual delay.
        if (AccessTool.isNonNetworkConnect(context)) {
            //if network cannot connect, do not startUpload
            buildErrorTask(context, backupTaskEntity, 9008);
            return;
        }

        // A session matching the task's host and account is reused; otherwise doLogin logs in and
        // then calls startConnectToNas itself, or buildErrorTask on failure.
        if (this.isLogin(backupTaskEntity.getHostId(), backupTaskEntity.getAccount())) {
            startConnectToNas(context, backupTaskEntity);
        } else {
            doLogin(context, backupTaskEntity.getHostId(), backupTaskEntity.getAccount(), backupTaskEntity);
        }
    }

    //Upload the task's file to the NAS
    @Override
    public void startConnectToNas(final Context context, final BackupTaskEntity backupTaskEntity) {

        // The progress callback runs on whatever thread the request body writes on and is
        // posted to the main looper.
        MultipartBody requestFile = prepareUploadRequest(context, backupTaskEntity.getPath(), backupTaskEntity.getFileName(), (progress) -> {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (mListenerList == null || mListenerList.size() == 0) return;
                for (int i = 0; i < mListenerList.size(); i++) {
                    mListenerList.get(i).onBackingUp(progress);
                }
            });
        });

        // The 9005 code makes buildErrorTask delete the task, so an unreadable source is dropped
        // and the next task is tried after the retry delay.
        if (requestFile == null) {
            buildErrorTask(context, backupTaskEntity, 9005);
            return;
        }

        // Read right after prepareUploadRequest, because the next prepare overwrites that field;
        // it is null for plain file paths.
        final AssetFileDescriptor sourceFileDescriptor = getSourceFileDescriptor();
        // The descriptor is closed here because the request is never sent, so its body will not
        // close it.
        if (mUploadStrategy == null) {
            closeSourceFileDescriptor(sourceFileDescriptor);
            buildErrorTask(context, backupTaskEntity, 9010);
            return;
        }

        // Stores the size measured by prepareUploadRequest on the task, as a string, before the
        // start event is posted.
        backupTaskEntity.setFileSize(getFileSize());

        if (mListenerList != null && mListenerList.size() != 0) {
            new Handler(Looper.getMainLooper()).post(() -> {
                for (int i = 0; i < mListenerList.size(); i++) {
                    mListenerList.get(i).onStart(backupTaskEntity);
                }
            });
        }

        // Stored in the field before enqueue so stopBackup can cancel it while it is in flight.
        mCall = mUploadStrategy.getCall(context, mLoginInfo, backupTaskEntity, requestFile);

        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // An empty success body falls through to the error body; if both are empty,
                    // code 9000 is used, which logs out and retries.
                    String bodyJsonString = response.body() != null ? response.body().string() : "";
                    if (bodyJsonString.equals("")) {
                        String errBodyJsonString = response.errorBody() != null ? response.errorBody().string() : "";
                        if (errBodyJsonString.equals("")) {
                            buildErrorTask(context, backupTaskEntity, 9000);
                        } else {
                            JSONObject errBody = new JSONObject(errBodyJsonString);
                            // optInt yields 0 when error_code is missing, and 0 lands in the
                            // default branch, which marks the task wait for retry.
                            int error = errBody.optInt("error_code");
                            buildErrorTask(context, backupTaskEntity, error);
                        }
                    } else {
                        JSONObject body = new JSONObject(bodyJsonString);
                        // A missing or non-boolean success field counts as failure.
                        Boolean success = body.optBoolean("success", false);

                        if (success) {
                            backupTaskEntity.setStatus("success");

                            // onSuccess fires only if the update returns 1.
                            if (FileAccessDatabase.getInstance(context).FileDao().updateBackupTasks(backupTaskEntity) == 1) {
                                if (mListenerList != null && mListenerList.size() > 0) {
                                    for (int i = 0; i < mListenerList.size(); i++) {
                                        mListenerList.get(i).onSuccess(backupTaskEntity);
                                    }
                                }
                            }

                            // Starts the next task at once, with no delay, and resets the
                            // retry count.
                            mRetryTimes = 0;
                            backupFile(context);
                        } else {
                            // As with the error body, a missing error_code becomes 0 and takes the
                            // default branch.
                            int error = body.optInt("error_code");
                            buildErrorTask(context, backupTaskEntity, error);
                        }
                    }
                } catch (IOException e) {
                    // A body read failure and a malformed JSON body both reach the default branch,
                    // leaving the task in wait with 9002 or 9001 stored as its error code.
                    buildErrorTask(context, backupTaskEntity, 9002);
                    e.printStackTrace();
                } catch (JSONException e) {
                    buildErrorTask(context, backupTaskEntity, 9001);
                    e.printStackTrace();
                } finally {
                    // Runs whichever branch ran, including after a success that already started
                    // the next task; the captured local descriptor is closed, not the field, which
                    // the next task's prepare may already have replaced.
                    try {
                        if (response.body() != null) response.body().close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (response.errorBody() != null) response.errorBody().close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    closeSourceFileDescriptor(sourceFileDescriptor);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A cancel from stopBackup or a pausing error code is not treated as a failure;
                // any other failure becomes 9000, which logs out before retrying.
                closeSourceFileDescriptor(sourceFileDescriptor);
                if (call.isCanceled()) return;
                buildErrorTask(context, backupTaskEntity, 9000);
            }
        });
    }

    //Handle a failed task and schedule the next attempt
    @Override
    public void buildErrorTask(final Context context, final BackupTaskEntity backupTaskEntity, final int error) {
        // Errors that arrive after the run was stopped or paused are ignored and schedule nothing.
        if (!this.isBackingUp) return;

        // Calls 1 to 5 raise the count from 0 to 5 with 5 second waits, and calls 6 to 10 raise it
        // to 10 with 5 minute waits. Call 11 lands here: stopBackup posts onStop, and onRetryStop
        // is posted after it.
        if (mRetryTimes >= 10) {
            this.stopBackup();
            mRetryErrorCode = -1;
            mRetryTimes = 0;
            if (this.mAccessStatusListeners != null && this.mAccessStatusListeners.size() > 0) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    for (int i = 0; i < this.mAccessStatusListeners.size(); i++) {
                        this.mAccessStatusListeners.get(i).onRetryStop();
                    }
                });
            }
            return;
        }

        switch (error) {
            //Report the error and set error retry status.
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
                // The task keeps its current status and is picked again by the next pass; only the
                // access listeners hear of it.
                this.isErrorRetry = true;
                this.mRetryErrorCode = error;
                if (this.mAccessStatusListeners != null && this.mAccessStatusListeners.size() > 0) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        for (int i = 0; i < this.mAccessStatusListeners.size(); i++) {
                            this.mAccessStatusListeners.get(i).onError(error, ErrorDefine.getErrorMessage(error));
                        }
                    });
                }
                break;

            //Pause backup all the backup tasks and set error retry status.
            case 5045:
            case 5605:
            case 9003:
                // Pausing codes stop the loop without onStop and without scheduling, so only a new
                // startBackup resumes; getErrorRetryStatus and getRetryErrorCode still tell
                // callers why.
                this.isBackingUp = false;
                this.isErrorRetry = true;
                this.mRetryErrorCode = error;
                this.mRetryTimes = 0;

                if (this.mAccessStatusListeners != null && this.mAccessStatusListeners.size() > 0) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        for (int i = 0; i < this.mAccessStatusListeners.size(); i++) {
                            this.mAccessStatusListeners.get(i).onError(error, ErrorDefine.getErrorMessage(error));
                        }
                    });
                }
                if (mCall != null) mCall.cancel();
                this.mBackupFileHandler.removeCallbacks(this.mBackupFileRunnable);
                return;

            //Remove this file which cannot read.
            case 5025:
            case 9005:
                // The retry delay below still applies before the next task is read.
                removeTask(context, backupTaskEntity);
                break;

            //Log out of the current session when the session is invalid.
            case 5000:
            case 5053:
            case 9000:
                // Uses a new LoginManager rather than mLoginManager; clearing the sid makes
                // isLogin fail on the next pass, so doLogin runs again.
                LoginManager loginManager = new LoginManager();
                loginManager.doLogout(mLoginInfo);
                mLoginInfo.setSid("");
                break;

            //Retry without changing the task.
            case 5022:
            case 8888:
            case 9999:
                break;

            //Retry one by one when this task get what error happen.
            default:
                // The task stays queued as wait with the error code and a fresh access time;
                // listeners hear of it only if the update returns more than 0.
                backupTaskEntity.setStatus("wait");
                backupTaskEntity.setErrorCode(String.valueOf(error));
                backupTaskEntity.setAccessTime(String.valueOf(System.currentTimeMillis()));
                if (FileAccessDatabase.getInstance(context).FileDao().updateBackupTasks(backupTaskEntity) > 0) {
                    if (mListenerList != null && mListenerList.size() != 0) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            for (int i = 0; i < mListenerList.size(); i++) {
                                mListenerList.get(i).onError(backupTaskEntity, error);
                            }
                        });
                    }
                }
                break;
        }

        // Example: with mRetryTimes at 4 the wait is 5000 ms and the count becomes 5; with 5 it
        // becomes 6 and the wait is 300000 ms.
        int waitMilliseconds = 5000;
        if (this.mRetryTimes < 5) {
            mRetryTimes++;
        } else {
            mRetryTimes++;
            waitMilliseconds = 5000 * 60;
        }

        // Replacing the previous runnable keeps a single pending retry, which stopBackup can
        // remove through the field.
        mBackupFileHandler.removeCallbacks(mBackupFileRunnable);
        mBackupFileRunnable = () -> backupFile(context);
        this.mBackupFileHandler.postDelayed(this.mBackupFileRunnable, waitMilliseconds);
    }
}

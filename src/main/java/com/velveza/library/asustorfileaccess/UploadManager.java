/*
 * Runs a queue of upload tasks stored in the app database, one task at a time. uploadFile picks
 * the next task, preferring a paused one over a waiting one, then checks the network and login.
 * startConnectToNas builds a multipart body and enqueues the request through the current
 * UploadStrategy. A JSON "success" response marks the task and loops straight back to uploadFile,
 * while most failures go through buildErrorTask, which sorts the error code and usually schedules
 * uploadFile again after a delay on a main-looper handler. The running flags, retry counter,
 * in-flight call and pending runnable live in one lazily created instance, and nothing proceeds
 * until startUpload sets isUploading.
 */
package com.velveza.library.asustorfileaccess;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.Handler;
import android.os.Looper;

import com.velveza.library.asustorfileaccess.database.FileAccessDatabase;
import com.velveza.library.asustorfileaccess.database.entity.UploadTaskEntity;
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

/**
 * Per-task events go to OnUploadingListener entries, while queue-wide events (start, stop, finish,
 * error, retry stop) go to mAccessStatusListeners, inherited from the base class.
 */
public class UploadManager extends BaseUploadManager<UploadTaskEntity> {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile UploadManager mInstance = null;
    /**
     * Replaced on every startUpload call, even while an upload is running, and read again by
     * startConnectToNas for each task.
     */
    private static UploadStrategy<?, UploadTaskEntity> mUploadStrategy;
    /**
     * Null until the first registration, so every read checks for null first.
     */
    private ArrayList<OnUploadingListener> mListenerList;
    /**
     * The request for the current task; replaced for each task and cancelled by stopUpload,
     * retryUpload and the halting error branch.
     */
    private Call<ResponseBody> mCall;
    /**
     * Gate for the whole loop: uploadFile and buildErrorTask return at once while this is false.
     */
    private boolean isUploading = false;
    private Runnable mUploadFileRunnable;
    /**
     * Bound to the main looper, so scheduled retries run uploadFile on the main thread.
     */
    private final Handler mUploadFileHandler = new Handler(Looper.getMainLooper());
    private boolean isErrorRetry = false;
    /**
     * -1 means no recorded error; set by retryable and halting errors and reset when retries run
     * out.
     */
    private int mRetryErrorCode = -1;
    /**
     * Counts consecutive rescheduled attempts; reset to 0 on a successful upload and when a task
     * is marked failed.
     */
    private int mRetryTimes = 0;

    /**
     * Starts with an empty LoginInfoEntity, the inherited login record later passed to getCall and
     * doLogout.
     */
    private UploadManager() {
        this.mLoginInfo = new LoginInfoEntity();
    }

    /**
     * onStart, onUploading and the per-task onError are posted to the main looper, but onSuccess
     * is called directly inside the response callback.
     */
    public interface OnUploadingListener {

        void onStart(UploadTaskEntity uploadTaskEntity);

        void onUploading(int percentage);

        void onSuccess(UploadTaskEntity uploadTaskEntity);

        void onError(UploadTaskEntity uploadTaskEntity, int errorCode);
    }

    /**
     * Duplicates are skipped through contains, so a listener registered twice is notified once.
     */
    public void registerUploadingListener(OnUploadingListener listener) {
        if (mListenerList == null) {
            mListenerList = new ArrayList<>();
        }

        if (!mListenerList.contains(listener)) {
            mListenerList.add(listener);
        }
    }

    public void unregisterUploadingListener(OnUploadingListener listener) {
        if (mListenerList != null && mListenerList.size() != 0) {
            mListenerList.remove(listener);
        }
    }

    public static UploadManager getInstance() {
        if (mInstance == null) {
            synchronized (UploadManager.class) {
                if (mInstance == null) {
                    mInstance = new UploadManager();
                }
            }
        }

        return mInstance;
    }

    public List<UploadTaskEntity> getTaskList(Context context) {
        return FileAccessDatabase.getInstance(context).FileDao().readUploadTable();
    }

    public List<UploadTaskEntity> getTaskList(Context context, String type) {
        return FileAccessDatabase.getInstance(context).FileDao().readUploadList(type);
    }

    /**
     * Same order as uploadFile uses: a paused task first, otherwise a waiting one, or null if
     * neither exists.
     */
    public UploadTaskEntity getFirstTask(Context context) {
        UploadTaskEntity uploadTaskEntity = FileAccessDatabase.getInstance(context).FileDao().readUploadTask("pause");
        if (uploadTaskEntity == null) {
            uploadTaskEntity = FileAccessDatabase.getInstance(context).FileDao().readUploadTask("wait");
        }
        return uploadTaskEntity;
    }

    public void insertTask(Context context, ArrayList<UploadTaskEntity> list) {
        FileAccessDatabase.getInstance(context).FileDao().insertUploadTasks(list);
    }

    /**
     * Stamps the access time along with the status and returns the number of rows updated;
     * uploadFile treats anything but 1 as failure.
     */
    public int updateTaskStatus(Context context, UploadTaskEntity entity, String type) {
        entity.setStatus(type);
        entity.setAccessTime(String.valueOf(System.currentTimeMillis()));
        return FileAccessDatabase.getInstance(context).FileDao().updateUploadTasks(entity);
    }

    /**
     * Bulk change of every task with oldType to newType, all given the same access time.
     */
    public long updateTaskStatus(Context context, String oldType, String newType) {
        return FileAccessDatabase.getInstance(context).FileDao().updateUploadTasksOfStatus(oldType, newType, String.valueOf(System.currentTimeMillis()));
    }

    public void removeTask(Context context, UploadTaskEntity entity) {
        FileAccessDatabase.getInstance(context).FileDao().deleteUploadTask(entity);
    }

    public void removeTask(Context context, String status) {
        FileAccessDatabase.getInstance(context).FileDao().deleteUploadTasksOfStatus(status);
    }

    public long getStatusSize(Context context, String status) {
        return FileAccessDatabase.getInstance(context).FileDao().queryUploadTasksCountOfStatus(status);
    }

    public long getWaitTaskCount(Context context) {
        return FileAccessDatabase.getInstance(context).FileDao().queryUploadWaitTask();
    }

    public boolean getUploadStatus() {
        return isUploading;
    }

    public boolean getErrorRetryStatus() {
        return isErrorRetry;
    }

    public int getRetryErrorCode() {
        return mRetryErrorCode;
    }

    /**
     * Because the strategy is stored before the running check, a call made while uploading only
     * swaps the strategy used for the next task.
     */
    public void startUpload(Context context, UploadStrategy<?, UploadTaskEntity> strategy) {
        mUploadStrategy = strategy;

        if (isUploading) {
            return;
        }

        this.isUploading = true;
        this.isErrorRetry = false;

        if (mAccessStatusListeners != null && mAccessStatusListeners.size() > 0) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                for (int i = 0; i < mAccessStatusListeners.size(); i++) {
                    mAccessStatusListeners.get(i).onStart();
                }
            });
        }
        // The application context is what the retry runnable and response callbacks keep hold of.
        uploadFile(context.getApplicationContext());
    }

    /**
     * Returns whether the in-flight call ended up cancelled; false when no call was ever made.
     * Responses arriving later are ignored, because isUploading is already false.
     */
    public boolean stopUpload() {
        isUploading = false;
        isErrorRetry = false;
        mRetryTimes = 0;

        boolean isCancel = false;
        if (mCall != null) {
            mCall.cancel();
            isCancel = mCall.isCanceled();
        }
        // Drops any scheduled retry so a stopped queue does not restart itself.
        mUploadFileHandler.removeCallbacks(mUploadFileRunnable);

        if (mAccessStatusListeners != null && mAccessStatusListeners.size() > 0) {
            boolean finalIsCancel = isCancel;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                for (int i = 0; i < mAccessStatusListeners.size(); i++) {
                    mAccessStatusListeners.get(i).onStop(finalIsCancel);
                }
            });
        }
        return isCancel;
    }

    /**
     * Restarts only when a call existed and was cancelled; with no prior call it returns false and
     * leaves the queue stopped, and unlike stopUpload it sends no onStop.
     */
    public boolean retryUpload(Context context, UploadStrategy<?, UploadTaskEntity> strategy) {
        isUploading = false;
        isErrorRetry = false;
        mRetryTimes = 0;

        boolean isCancel = false;
        if (mCall != null) {
            mCall.cancel();
            isCancel = mCall.isCanceled();
        }
        mUploadFileHandler.removeCallbacks(mUploadFileRunnable);

        if (isCancel) {
            startUpload(context.getApplicationContext(), strategy);
        }

        return isCancel;
    }

    public boolean isCancelled() {
        // True when no request has been made yet.
        return mCall == null || mCall.isCanceled();
    }

    // 上传文件
    private void uploadFile(Context context) {
        // Scheduled retries still fire after a stop unless removed, so this check keeps them from
        // doing anything.
        if (!isUploading) {
            return;
        }
        isErrorRetry = false;
        // A paused task is resumed by switching it back to "wait"; if that update does not touch
        // exactly one row, the queue stops quietly with no listener event.
        UploadTaskEntity uploadTaskEntity = FileAccessDatabase.getInstance(context).FileDao().readUploadTask("pause");
        if (uploadTaskEntity != null) {
            int result = updateTaskStatus(context, uploadTaskEntity, "wait");
            if (result != 1) {
                isUploading = false;
                return;
            }
        } else {
            uploadTaskEntity = FileAccessDatabase.getInstance(context).FileDao().readUploadTask("wait");
            if (uploadTaskEntity == null) {
                // No waiting task left: the loop ends here and queue listeners get onFinish.
                isUploading = false;
                if (mAccessStatusListeners != null && mAccessStatusListeners.size() > 0) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> {
                        for (int i = 0; i < mAccessStatusListeners.size(); i++) {
                            mAccessStatusListeners.get(i).onFinish();
                        }
                    });
                }
                return;
            }
        }

        // 9008 is in the retryable group of buildErrorTask, so a lost network keeps being retried.
        if (AccessTool.isNonNetworkConnect(context)) {
            buildErrorTask(context, uploadTaskEntity, 9008);
            return;
        }

        // Tasks can name different hosts and accounts, so the login is checked per task, and
        // doLogin receives the task when the check fails.
        if (!isLogin(uploadTaskEntity.getHostId(), uploadTaskEntity.getAccount())) {
            doLogin(context, uploadTaskEntity.getHostId(), uploadTaskEntity.getAccount(), uploadTaskEntity);
        } else {
            startConnectToNas(context, uploadTaskEntity);
        }
    }

    /**
     * 開始建立連線
     *
     * @param context    context
     * @param taskEntity uploadTaskEntity
     */
    @Override
    public void startConnectToNas(Context context, UploadTaskEntity taskEntity) {
        // 上傳檔案的方式
        MultipartBody body = prepareUploadRequest(context, taskEntity.getPath(), taskEntity.getFileName(), percentage -> {
            // Progress is posted to the main looper for each percentage value reported.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (mListenerList != null && mListenerList.size() != 0) {
                    for (int i = 0; i < mListenerList.size(); i++) {
                        mListenerList.get(i).onUploading(percentage);
                    }
                }
            });
        });

        // A null body is reported as 9005, which falls into the default branch and marks the task
        // failed.
        if (body == null) {
            buildErrorTask(context, taskEntity, 9005);
            return;
        }

        // The descriptor is closed on each exit after this point: missing strategy, the response's
        // finally block and onFailure.
        final AssetFileDescriptor sourceFileDescriptor = getSourceFileDescriptor();
        if (mUploadStrategy == null) {
            closeSourceFileDescriptor(sourceFileDescriptor);
            buildErrorTask(context, taskEntity, 9010);
            return;
        }

        // 紀錄檔案大小
        taskEntity.setFileSize(getFileSize());
        if (mListenerList != null && mListenerList.size() != 0) {
            new Handler(Looper.getMainLooper()).post(() -> {
                for (int i = 0; i < mListenerList.size(); i++) {
                    mListenerList.get(i).onStart(taskEntity);
                }
            });
        }

        // 上傳檔案
        mCall = mUploadStrategy.getCall(context, mLoginInfo, taskEntity, body);
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Empty when there is no body, which sends the flow to the error-body branch.
                    String response_body = "";
                    if (response.body() != null) {
                        response_body = response.body().string();
                    }

                    if (!response_body.equals("")) {
                        JSONObject jObj = new JSONObject(response_body);
                        // A missing "success" key counts as failure.
                        boolean success = jObj.optBoolean("success", false);
                        if (success) {
                            taskEntity.setStatus("success");
                            mRetryTimes = 0;
                            // 更新資料庫
                            if (FileAccessDatabase.getInstance(context).FileDao().updateUploadTasks(taskEntity) == 1) {
                                if (mListenerList != null && mListenerList.size() != 0) {
                                    for (int i = 0; i < mListenerList.size(); i++) {
                                        mListenerList.get(i).onSuccess(taskEntity);
                                    }
                                }
                            }
                            // 檢查是否有等待任務
                            uploadFile(context);
                        } else {
                            // optInt gives 0 when "error_code" is absent; 0 matches no case, so
                            // the task is marked failed with code 0.
                            int error_code = jObj.optInt("error_code");
                            buildErrorTask(context, taskEntity, error_code);
                        }
                    } else {
                        String errorString = "";
                        if (response.errorBody() != null) {
                            errorString = response.errorBody().string();
                        }

                        if (!errorString.equals("")) {
                            JSONObject jobj2 = new JSONObject(errorString);
                            final int error_code = jobj2.optInt("error_code");
                            buildErrorTask(context, taskEntity, error_code);
                        } else {
                            // Neither body nor error body had content: 9000, which logs out before
                            // retrying.
                            buildErrorTask(context, taskEntity, 9000);
                        }
                    }

                } catch (IOException e) {
                    // Read failures map to 9002 and malformed JSON to 9001; neither is listed, so
                    // both mark the task failed.
                    buildErrorTask(context, taskEntity, 9002);
                    e.printStackTrace();
                } catch (JSONException e) {
                    buildErrorTask(context, taskEntity, 9001);
                    e.printStackTrace();
                } finally {
                    // Each close has its own try so a failure in one cannot skip the other or the
                    // descriptor close.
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
                    closeSourceFileDescriptor(sourceFileDescriptor);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // 取消的Call不執行訊息
                closeSourceFileDescriptor(sourceFileDescriptor);
                // Cancelled calls come from stopUpload, retryUpload or the halting branch, which
                // already handle state, so no error is raised.
                if (!call.isCanceled()) {
                    buildErrorTask(context, taskEntity, 9000);
                }
            }
        });
    }

    /**
     * 錯誤處理
     *
     * @param context    context
     * @param taskEntity uploadTaskEntity
     * @param errorCode  errorCode
     */
    @Override
    public void buildErrorTask(Context context, UploadTaskEntity taskEntity, int errorCode) {
        // Errors that arrive after a stop are dropped, including late responses from a cancelled
        // call.
        if (!isUploading) return;

        boolean retry = false;
        // Example: ten retryable errors in a row raise the counter from 0 to 10 while scheduling
        // ten retries; the eleventh error hits this check, calls stopUpload (which sends onStop),
        // then sends onRetryStop.
        if (mRetryTimes >= 10) {
            stopUpload();
            mRetryErrorCode = -1;
            mRetryTimes = 0;

            if (mAccessStatusListeners != null && mAccessStatusListeners.size() > 0) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    for (int i = 0; i < mAccessStatusListeners.size(); i++) {
                        mAccessStatusListeners.get(i).onRetryStop();
                    }
                });
            }
            return;
        }

        switch (errorCode) {
            // These codes change nothing on the task and notify no one; the task is only scheduled
            // again.
            case 5022:
            case 8888:
            case 9999:
                break;

            // Retryable codes keep the task's status, notify queue listeners of the error and
            // schedule another attempt.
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
                retry = true;
                break;

            // The session is logged out and its sid cleared before the task is scheduled again.
            case 5000:
            case 5053:
            case 9000:
                new LoginManager().doLogout(mLoginInfo);
                mLoginInfo.setSid("");
                break;

            // Halting codes stop the queue without onStop and return before any retry is
            // scheduled; callers can read getErrorRetryStatus and getRetryErrorCode to decide on
            // retryUpload.
            case 5045:
            case 5605:
            case 9003:
                isUploading = false;
                isErrorRetry = true;
                mRetryErrorCode = errorCode;
                mRetryTimes = 0;

                if (mAccessStatusListeners != null && mAccessStatusListeners.size() > 0) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> {
                        for (int i = 0; i < mAccessStatusListeners.size(); i++) {
                            mAccessStatusListeners.get(i).onError(errorCode, ErrorDefine.getErrorMessage(errorCode));
                        }
                    });
                }

                if (mCall != null) {
                    mCall.cancel();
                }
                mUploadFileHandler.removeCallbacks(mUploadFileRunnable);
                return;

            // The task stays in the database as "fail", so the scheduled uploadFile moves on to
            // the next waiting task; the counter resets here and becomes 1 below.
            default: // 其他錯誤，標記任務失敗並通知
                taskEntity.setStatus("fail");
                mRetryTimes = 0;
                taskEntity.setErrorCode(String.valueOf(errorCode));
                taskEntity.setAccessTime(String.valueOf(System.currentTimeMillis()));
                // 更新資料庫
                if (FileAccessDatabase.getInstance(context).FileDao().updateUploadTasks(taskEntity) > 0) {
                    if (mListenerList != null && mListenerList.size() != 0) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            for (int i = 0; i < mListenerList.size(); i++) {
                                mListenerList.get(i).onError(taskEntity, errorCode);
                            }
                        });
                    }
                }
                break;
        }

        // The default branch never sets retry, so a failed task raises only the per-task onError,
        // not the queue-level one.
        if (retry) {
            isErrorRetry = true;
            mRetryErrorCode = errorCode;

            if (mAccessStatusListeners != null && mAccessStatusListeners.size() > 0) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    for (int i = 0; i < mAccessStatusListeners.size(); i++) {
                        mAccessStatusListeners.get(i).onError(errorCode, ErrorDefine.getErrorMessage(errorCode));
                    }
                });
            }
        }

        // 重試五次後延長間隔
        int retryTime = (mRetryTimes >= 5 ? 300000 : 5000);
        mRetryTimes++;

        // Removing the old runnable first keeps at most one scheduled retry pending.
        mUploadFileHandler.removeCallbacks(mUploadFileRunnable);
        mUploadFileRunnable = () -> uploadFile(context);
        mUploadFileHandler.postDelayed(mUploadFileRunnable, retryTime);
    }
}

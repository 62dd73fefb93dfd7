/*
 * Runs a queue of file uploads, stored as share tasks in a local database, one at a time against a
 * NAS that needs a login session. startShare marks a run active and calls uploadFile, which takes
 * a task by status ("pause" first, then "wait"), makes sure the login session matches the task's
 * host and account, and hands the task to startConnectToNas, which builds one of three Retrofit
 * upload calls from the task's cloud type. A successful response marks the task "success" and
 * loops back into uploadFile for the next task, and every failure goes through buildErrorTask,
 * which either schedules a delayed retry or ends the run. The run state (active flag, current
 * call, login session, retry counter) lives in one lazily created singleton. Upload listeners get
 * per-file start, progress and success events, and access-status listeners get run-level start,
 * stop, finish and error events.
 */
package com.velveza.library.asustorfileaccess;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velveza.library.asustorfileaccess.cgi.FileAccessService;
import com.velveza.library.asustorfileaccess.cgi.ProgressRequestBodyUpload;
import com.velveza.library.asustorfileaccess.cgi.ProgressRequestBodyUploadForEzSync;
import com.velveza.library.asustorfileaccess.database.FileAccessDatabase;
import com.velveza.library.asustorfileaccess.database.entity.ShareTaskEntity;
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

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The constructor is private, so the only instance comes from getInstance, and every caller shares
 * the same run state.
 */
public class ShareHelper {

    public interface OnUploadingListener {
        void onStart(ShareTaskEntity data);

        /**
         * Receives the percentage reported by the upload request body, posted to the main looper
         * for each update.
         */
        void onUploading(int getProgress);

        void onError(ShareTaskEntity data, int mErrorCode);

        /**
         * Called only after the task row was saved as "success" and the update touched exactly one
         * row.
         */
        void onSuccess(ShareTaskEntity data);
    }

    /**
     * True from startShare until the queue is empty, a stop, or a fatal error. uploadFile and
     * buildErrorTask return early when it is false, so a late response or a pending retry ends
     * quietly.
     */
    private boolean isUploading = false;
    /**
     * Main-looper handler used only for delayed retries, and mShareFileRunnable is kept so
     * removeCallbacks can cancel a pending one.
     */
    private Handler mShareFileHandler = new Handler(Looper.getMainLooper());
    private Runnable mShareFileRunnable;
    private LoginManager mLoginManager;
    /**
     * The request in flight, replaced each time startConnectToNas builds one, and the target of
     * cancel in stopShare and retryShare.
     */
    private Call<ResponseBody> mCall;
    /**
     * Replaced by the session from each successful login. uploadFile compares the next task's host
     * and account with it to decide whether a new login is needed.
     */
    private LoginInfoEntity mLoginInfo = new LoginInfoEntity();
    /**
     * True while a retry is scheduled after a retryable error, cleared when uploadFile runs again
     * or the run is stopped.
     */
    private boolean isErrorRetry = false;
    private int mRetryErrorCode = -1;
    /**
     * Count of retryable failures since the last success or reset, checked against 3 in
     * buildErrorTask.
     */
    private int mRetryTimes = 0;
    /**
     * Read in startShare and sent as the device id with AiFoto uploads.
     */
    private String mAndroidId;
    /**
     * Sent only with EZSYNC uploads. It stays null unless set before the upload is built.
     */
    private String mEzClientId;
    private String mEzUser;
    /**
     * Both listener lists are created on first register and stay null until then, which is why
     * every notification checks for null first.
     */
    private ArrayList<OnUploadingListener> mListenerList;
    private ArrayList<AccessStatusListener> mAccessStatusListeners;

    private ShareHelper() {

    }

    public void setEzClientId(String EZSync_Id) {
        this.mEzClientId = EZSync_Id;
    }

    public void setEzUser(String EZSync_User) {
        this.mEzUser = EZSync_User;
    }

    /**
     * Duplicates are skipped through contains, so a listener registered twice is notified once.
     */
    public void registerUploadingListener(OnUploadingListener listener) {

        if (mListenerList == null) {
            mListenerList = new ArrayList();
        }

        if (!mListenerList.contains(listener)) {
            mListenerList.add(listener);
        }
    }

    /**
     * Does nothing when no listener was ever registered.
     */
    public void unregisterUploadingListener(OnUploadingListener listener) {
        if (mListenerList != null && mListenerList.size() != 0) {
            mListenerList.remove(listener);
        }
    }

    public void registerAccessStatusListener(AccessStatusListener listener) {

        if (mAccessStatusListeners == null) {
            mAccessStatusListeners = new ArrayList();
        }

        if (!mAccessStatusListeners.contains(listener)) {
            mAccessStatusListeners.add(listener);
        }
    }

    public void unregisterAccessStatusListener(AccessStatusListener listener) {
        if (mAccessStatusListeners != null && mAccessStatusListeners.size() != 0) {
            mAccessStatusListeners.remove(listener);
        }
    }

    /**
     * volatile together with the second null check inside the lock keeps two threads from creating
     * two instances.
     */
    private volatile static ShareHelper mInstance;

    public static ShareHelper getInstance() {
        if (mInstance == null) {
            synchronized (ShareHelper.class) {
                if (mInstance == null) {
                    mInstance = new ShareHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Only stores the tasks, and nothing is uploaded until startShare is called.
     */
    public void insertTask(Context context, ArrayList<ShareTaskEntity> tasks) {

        FileAccessDatabase.getInstance(context).FileDao().insertShareTasks(tasks);
    }

    /**
     * Sets the status and the current time in milliseconds as the access time, then writes the
     * row. It returns the affected row count, which uploadFile requires to be exactly 1.
     */
    public int updateTaskStatus(Context context, ShareTaskEntity shareTaskEntity, String statusCode) {

        shareTaskEntity.setStatus(statusCode);
        shareTaskEntity.setAccessTime(String.valueOf(System.currentTimeMillis()));

        return FileAccessDatabase.getInstance(context).FileDao().updateShareTasks(shareTaskEntity);
    }

    public void clearAllTask(Context context) {

        FileAccessDatabase.getInstance(context).FileDao().clearShareTable();
    }

    public boolean getShareStatus() {
        return isUploading;
    }

    public boolean getErrorRetryStatus() {
        return isErrorRetry;
    }

    public int getRetryErrorCode() {
        return mRetryErrorCode;
    }

    /**
     * Does nothing while a run is active. It clears the retry flag, reads the device id, posts
     * onStart to the access-status listeners and starts the first upload.
     */
    public void startShare(final Context context) {
        if (!isUploading) {
            isUploading = true;
            isErrorRetry = false;
            mAndroidId = UtilMobileDeviceInfo.getAndroidID(context);
            if (mAccessStatusListeners != null && mAccessStatusListeners.size() > 0) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < mAccessStatusListeners.size(); i++) {
                            mAccessStatusListeners.get(i).onStart();
                        }
                    }
                });
            }
            // The application context is passed because the response callback and the retry
            // runnable keep it for the whole run.
            uploadFile(context.getApplicationContext());
        }
    }

    /**
     * Ends the run and cancels the current request and any pending retry. It returns whether the
     * current call reports itself cancelled, which is false when no request has been made yet.
     */
    public boolean stopShare() {
        // Cleared before cancelling, so the cancelled call's failure and any late response find
        // the run stopped and schedule nothing.
        isUploading = false;
        isErrorRetry = false;
        mRetryTimes = 0;
        boolean isStop = false;
        if (mCall != null) {
            mCall.cancel();
            isStop = mCall.isCanceled();
        }
        mShareFileHandler.removeCallbacks(mShareFileRunnable);

        if (mAccessStatusListeners != null && mAccessStatusListeners.size() > 0) {
            final boolean stopped = isStop;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < mAccessStatusListeners.size(); i++) {
                        mAccessStatusListeners.get(i).onStop(stopped);
                    }
                }
            });
        }

        return isStop;
    }

    /**
     * Resets the same state as stopShare but notifies no onStop. It restarts from the queue only
     * when an existing call was cancelled, so with no earlier request it returns false and leaves
     * the run stopped.
     */
    public boolean retryShare(final Context context) {
        isUploading = false;
        isErrorRetry = false;
        mRetryTimes = 0;
        boolean isCancelled = false;
        if (mCall != null) {
            mCall.cancel();
            isCancelled = mCall.isCanceled();
        }
        mShareFileHandler.removeCallbacks(mShareFileRunnable);

        // isUploading was just cleared, so startShare passes its guard and begins a fresh run with
        // a zero retry count.
        if (isCancelled) {
            startShare(context.getApplicationContext());
        }

        return isCancelled;
    }

    /**
     * Also true when no request has been made yet.
     */
    public boolean isCancelled() {
        if (mCall == null || mCall.isCanceled()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Loads the saved login for the task's host and account and logs in with it on the main
     * looper. Success stores the session and continues with startConnectToNas, and failure passes
     * the login error code to buildErrorTask.
     */
    private void doLogin(final ShareTaskEntity task, final Context context) {

        final LoginInfoEntity targetLoginInfo = LoginDatabase.getInstance(context).LoginDao().getLoginInfo(task.getHostId(), task.getAccount());

        // A missing record, or one whose account and host id are both empty, gives 9003, which is
        // in the fatal list and ends the run.
        if (targetLoginInfo == null || ((targetLoginInfo.getAccount() == null || targetLoginInfo.getAccount().length() == 0) && (targetLoginInfo.getHostId() == null || targetLoginInfo.getHostId().length() == 0))) {
            buildErrorTask(context, task, 9003);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mLoginManager.startLogin(context, targetLoginInfo, false, new LoginManager.LoginStatusListener() {
                        @Override
                        public void onSuccess(LoginInfoEntity loginInfo) {
                            mLoginInfo = loginInfo;
                            startConnectToNas(task, context);
                        }

                        @Override
                        public void onStatusChange(int status) {

                        }

                        @Override
                        public void onFailed(int errorCode, LoginInfoEntity loginInfo) {
                            buildErrorTask(context, task, errorCode);
                        }
                    });
                }
            });
        }

    }

    /**
     * Picks the next task and checks network and session before uploading. It also serves as the
     * loop step after each success and the target of each delayed retry.
     */
    private void uploadFile(final Context context) {
        if (!isUploading) {
            return;
        } else {
            isErrorRetry = false;
        }

        // A task with status "pause" is resumed before any "wait" task, after being switched back
        // to "wait".
        ShareTaskEntity targetTask = FileAccessDatabase.getInstance(context).FileDao().readShareTask("pause");

        if (targetTask != null) {
            int effectedRow = updateTaskStatus(context, targetTask, "wait");

            // If the status write does not affect exactly one row, the run stops without onFinish
            // or onError.
            if (effectedRow != 1) {
                isUploading = false;
                return;
            }
        } else {
            targetTask = FileAccessDatabase.getInstance(context).FileDao().readShareTask("wait");

            // No waiting task left means the queue is done, so the run ends with onFinish.
            if (targetTask == null) {
                isUploading = false;
                if (mAccessStatusListeners != null && mAccessStatusListeners.size() > 0) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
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

        // No network gives 9008, which is not in the fatal list, so the task is retried after 5000
        // ms until the retry limit.
        if (AccessTool.isNonNetworkConnect(context)) {
            buildErrorTask(context, targetTask, 9008);
        } else {

            if (mLoginManager == null) {
                mLoginManager = new LoginManager();
            }

            // The session belongs to a different host or account, compared ignoring case, so it is
            // logged out before logging in for this task. A null host or account in the session
            // skips that part of the test.
            if ((mLoginInfo.getHostId() != null && !targetTask.getHostId().equalsIgnoreCase(mLoginInfo.getHostId())) ||
                    (mLoginInfo.getAccount() != null && !targetTask.getAccount().equalsIgnoreCase(mLoginInfo.getAccount()))) {

                mLoginManager.doLogout(mLoginInfo);

                doLogin(targetTask, context);

            } else if (mLoginInfo.getSid() == null || mLoginInfo.getSid().equals("") || !targetTask.getAccount().equals(mLoginInfo.getAccount()) || !targetTask.getHostId().equals(mLoginInfo.getHostId())) {
                // Reached when there is no session id, including after a retryable error emptied
                // it, or when host or account differ only in letter case, since equals here is
                // case-sensitive. Example: session account "Admin" and task account "admin" pass
                // the check above but log in again here.
                doLogin(targetTask, context);
            } else {

                // The current session matches the task, so the upload starts without a new login.
                startConnectToNas(targetTask, context);
            }

        }

    }

    /**
     * Builds the request for one task and enqueues it. Its callback either saves the success and
     * moves on to the next task, or turns every failure into an error code for buildErrorTask.
     */
    private void startConnectToNas(final ShareTaskEntity mTask, final Context mContext) {
        final File targetFile = new File(mTask.getPath());

        // A local file that no longer exists gives 9005, which stops the whole run instead of
        // skipping the task.
        if (!targetFile.exists()) {
            buildErrorTask(mContext, mTask, 9005);
            return;
        }

        if (mListenerList != null && mListenerList.size() != 0) {

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < mListenerList.size(); i++) {
                        mListenerList.get(i).onStart(mTask);
                    }
                }
            });
        }

        // The service targets the URL of the current session, so a login must have completed
        // before this point.
        FileAccessService service = RetrofitFactory.createRetrofit(mLoginInfo.getIpUrl(), FileAccessService.class);
        // EZSYNC uploads send the client id and user from the setters instead of the session id.
        if (mTask.getCloudType().equals("EZSYNC")) {

            final MultipartBody.Part file =
                    MultipartBody.Part.create(new ProgressRequestBodyUploadForEzSync(targetFile, new ProgressRequestBodyUpload.UploadCallbacks() {
                        @Override
                        public void onProgressUpdate(final int percentage) {

                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mListenerList == null || mListenerList.size() == 0) {

                                    } else {
                                        for (int i = 0; i < mListenerList.size(); i++) {
                                            mListenerList.get(i).onUploading(percentage);
                                        }
                                    }
                                }
                            });
                        }
                    }));

            mCall = service.uploadFileToEzSync("ui_upload",
                    mEzClientId,
                    mEzUser,
                    "auto",
                    mTask.getTargetPath(),
                    mTask.getFileName(),
                    mTask.getFileModifyTime(),
                    file);

        } else {

            // The other cloud types share this progress-reporting body and send the session id.
            final MultipartBody.Part file =
                    MultipartBody.Part.create(new ProgressRequestBodyUpload(targetFile, new ProgressRequestBodyUpload.UploadCallbacks() {
                        @Override
                        public void onProgressUpdate(final int percentage) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mListenerList == null || mListenerList.size() == 0) {

                                    } else {

                                        for (int i = 0; i < mListenerList.size(); i++) {
                                            mListenerList.get(i).onUploading(percentage);
                                        }
                                    }
                                }
                            });
                        }
                    }));

            String mSID = mLoginInfo.getSid();

            if (mTask.getCloudType().equals("AiFoto")) {

                // AiFoto uploads get a timestamp argument built from the task's media-table add
                // time, access time and id, plus the device id.
                String timeStamp = mTask.getMediaTableAddTime() + mTask.getAccessTime() + mTask.getUId();

                String androidId = mAndroidId;

                mCall = service.uploadFileToPhotoGallery("autoUploadFile",
                        mSID,
                        mTask.getFileName(),
                        mTask.getFileModifyTime(),
                        mTask.getFileSize(),
                        androidId,
                        timeStamp,
                        file);

            } else {

                // Plain uploads send the task's target path and overwrite flag.
                mCall = service.uploadFile("upload",
                        mSID,
                        mTask.getTargetPath(),
                        mTask.getOverwrite(),
                        mTask.getFileModifyTime(),
                        file);
            }

        }


        // The callback runs off the main thread, but onSuccess listeners are invoked directly, not
        // posted to the main looper.
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    // A missing body counts as empty, so the error body is read instead.
                    String mResponseString = "";

                    if (response.body() != null) {
                        mResponseString = response.body().string();
                    }

                    if (mResponseString.equals("")) {

                        String mErrorResponseString = "";
                        if (response.errorBody() != null) {
                            mErrorResponseString = response.errorBody().string();
                        }

                        if (mErrorResponseString.equals("")) {

                            // Both bodies empty gives 9000, which drops the session and retries.
                            buildErrorTask(mContext, mTask, 9000);
                        } else {
                            JSONObject responseObj = new JSONObject(mErrorResponseString);
                            // optInt returns 0 when error_code is missing, so such a response is
                            // retried with code 0.
                            int errorCode = responseObj.optInt("error_code");

                            buildErrorTask(mContext, mTask, errorCode);
                        }
                    } else {

                        JSONObject responseBody = new JSONObject(mResponseString);

                        // Only an explicit true success flag counts as success, and a missing flag
                        // is treated as a failure.
                        if (responseBody.optBoolean("success", false)) {
                            mTask.setStatus("success");
                            // A success resets the retry count, so only consecutive failures reach
                            // the limit.
                            mRetryTimes = 0;

                            int effectedRow = FileAccessDatabase.getInstance(mContext).FileDao().updateShareTasks(mTask);

                            // Listeners are called directly from this callback, and only when the
                            // row update hit exactly one row.
                            if (effectedRow == 1) {
                                if (mListenerList == null || mListenerList.size() == 0) {

                                } else {
                                    for (int i = 0; i < mListenerList.size(); i++) {

                                        mListenerList.get(i).onSuccess(mTask);
                                    }
                                }
                            }

                            // Moves on to the next task even if the row update failed, and
                            // uploadFile returns at once if the run was stopped meanwhile.
                            uploadFile(mContext);
                        } else {
                            int errorCode = responseBody.optInt("error_code");
                            buildErrorTask(mContext, mTask, errorCode);
                        }
                    }

                } catch (IOException e) {
                    // A failure reading a body gives 9002, and unparsable JSON below gives 9001,
                    // and both are retried.
                    buildErrorTask(mContext, mTask, 9002);
                    e.printStackTrace();

                } catch (JSONException e) {
                    buildErrorTask(mContext, mTask, 9001);
                    e.printStackTrace();

                } finally {
                    // Each body is closed separately, and errors while closing are only printed,
                    // so they never reach buildErrorTask.
                    try {
                        if (response.body() != null) {
                            response.body().close();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        if (response.errorBody() != null) {
                            response.errorBody().close();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A call cancelled by stopShare or retryShare is not treated as an error, and any
                // other transport failure gives 9000.
                if (call.isCanceled()) {

                } else {
                    buildErrorTask(mContext, mTask, 9000);
                }

            }
        });

    }

    /**
     * Every upload failure funnels here. It does nothing once sharing has stopped, gives up after
     * three retries, and ends the run at once for the fatal codes listed below. Any other code
     * logs out where needed and reschedules uploadFile after 5000 ms on the main looper.
     * mRetryTimes is reset by a successful upload, stopShare, retryShare or the fatal paths, so
     * only three failures in a row end the run.
     */
    private void buildErrorTask(final Context context, final ShareTaskEntity task, final int errorCode) {

        if (!isUploading) {
            return;
        } else if (mRetryTimes >= 3) {

            // After three retryable failures in a row the count is 3, so the fourth failure of any
            // code lands here. stopShare posts onStop, and then onError is posted with this code.
            stopShare();
            mRetryErrorCode = -1;
            mRetryTimes = 0;

            if (mAccessStatusListeners != null && mAccessStatusListeners.size() > 0) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < mAccessStatusListeners.size(); i++) {
                            mAccessStatusListeners.get(i).onError(errorCode, ErrorDefine.getErrorMessage(errorCode));
                        }
                    }
                });
            }
        } else {

            // 5000, 5053 and 9000 drop the session and fall through to the retry below. Codes not
            // listed retry with the session kept.
            switch (errorCode) {
                case 5000:
                case 5053:
                case 9000:
                    // drop the session so the retry logs in again
                    new LoginManager().doLogout(mLoginInfo);
                    // An empty session id sends the retried uploadFile through doLogin.
                    mLoginInfo.setSid("");
                    break;
                case 5025:
                case 5045:
                case 5605:
                case 9003:
                case 9005:

                    // These codes end the run immediately without using a retry. Example: 9005
                    // from a deleted local file stops the queue with onStop and then onError.
                    stopShare();
                    mRetryErrorCode = -1;
                    mRetryTimes = 0;

                    if (mAccessStatusListeners != null && mAccessStatusListeners.size() > 0) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < mAccessStatusListeners.size(); i++) {
                                    mAccessStatusListeners.get(i).onError(errorCode, ErrorDefine.getErrorMessage(errorCode));
                                }
                            }
                        });
                    }

                    // Returning here keeps the fatal codes from reaching the retry scheduling
                    // below.
                    return;
            }

            mRetryTimes++;
            isErrorRetry = true;
            mRetryErrorCode = errorCode;

            // Removes any earlier pending retry, so at most one delayed uploadFile is ever queued.
            mShareFileHandler.removeCallbacks(mShareFileRunnable);

            mShareFileRunnable = new Runnable() {
                @Override
                public void run() {
                    uploadFile(context);
                }
            };
            // The retry runs on the main looper 5000 ms later and takes the next task by status
            // again, which can pick a different task than the one that failed.
            mShareFileHandler.postDelayed(mShareFileRunnable, 5000);
        }

    }
}

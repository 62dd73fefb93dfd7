/*
 * Runs a queue of backup tasks stored as rows in a local database, uploading one task at a time to
 * a NAS through a session obtained with LoginManager. startBackup starts the chain. backupFile
 * picks the next paused or waiting task, checks the network and the session, and startConnectToNas
 * builds a progress-reporting multipart upload whose success callback calls backupFile again.
 * Failures go through buildErrorTask, which stops, drops, requeues or forces a new login depending
 * on the code, then schedules backupFile again on a main-looper Handler with growing delays. The
 * singleton's flags, cached login, retry count and current Call are shared by all these steps, and
 * most listener events are posted to the main thread.
 */
package com.velveza.library.asustorfileaccess;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.velveza.library.asustorfileaccess.cgi.FileAccessService;
import com.velveza.library.asustorfileaccess.cgi.ProgressRequestBodyUpload;
import com.velveza.library.asustorfileaccess.cgi.ProgressRequestBodyUploadForEzSync;
import com.velveza.library.asustorfileaccess.database.FileAccessDatabase;
import com.velveza.library.asustorfileaccess.database.entity.BackupTaskEntity;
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

public class BackupHelper {

    /**
     * True from startBackup until the queue empties, a stop, or a stopping error. backupFile and
     * buildErrorTask both return at once when it is false, which is what ends the upload chain.
     */
    private boolean isBackingUp = false;
    private LoginManager mLoginManager;
    /**
     * Main-looper handler that runs the delayed retry. mBackupFileRunnable holds the single
     * pending retry, so stopBackup and the stopping error branch can remove it.
     */
    private Handler mBackupFileHandler = new Handler(Looper.getMainLooper());
    private Runnable mBackupFileRunnable;
    /**
     * The upload in flight, replaced by each startConnectToNas. Cancelling it sends Retrofit to
     * onFailure, where a cancelled call reports no error.
     */
    private Call<ResponseBody> mCall;
    /**
     * isErrorRetry and mRetryErrorCode expose the last retrying or stopping error through the
     * getters. mRetryTimes counts consecutive counted failures, is reset to 0 on a success, and
     * chooses the retry delay and the stop at 10.
     */
    private boolean isErrorRetry = false;
    private int mRetryErrorCode = -1;
    private int mRetryTimes = 0;
    /**
     * Session from the last successful login. It starts with empty fields, so the first backupFile
     * goes through doLogin, and buildErrorTask clears its sid to force a new login.
     */
    private LoginInfoEntity mLoginInfo = new LoginInfoEntity();

    private ArrayList<OnBackingUpListener> mListenerList;
    private ArrayList<AccessStatusListener> mAccessStatusListeners;

    /**
     * Read at startBackup and sent as the device id by one upload branch.
     */
    private String mAndroidId;

    /**
     * Sent only with the uploads of one cloud type, read each time a call is built, so a value set
     * later applies from the next upload on.
     */
    private String mEzClientId;
    private String mEzUser;

    /**
     * Private so that getInstance hands out the one shared instance.
     */
    private BackupHelper() {
    }

    public void setEzClientId(String ezClientId){
        mEzClientId = ezClientId;
    }

    public void setEzUser(String ezUser){
        mEzUser = ezUser;
    }

    /**
     * Creates the list lazily, then adds under the instance lock so a listener appears once; the
     * progress callbacks copy this list under the same lock.
     */
    public void registerBackingUpListener(OnBackingUpListener listener){

        if(mListenerList == null)
            mListenerList = new ArrayList<>();

        synchronized (this){
            if(!mListenerList.contains(listener))
                mListenerList.add(listener);
        }
    }

    public void unregisterBackingUpListener(OnBackingUpListener listener){

        if(mListenerList != null && mListenerList.size() != 0){
            synchronized (this){
                mListenerList.remove(listener);
            }
        }
    }

    /**
     * Status listeners get onStart, onStop, onFinish, onError and onRetryStop. They are kept
     * without the lock used for backup listeners, and duplicates are ignored.
     */
    public void registerAccessStatusListener(AccessStatusListener listener){

        if(mAccessStatusListeners == null){
            mAccessStatusListeners = new ArrayList<>();
        }

        if(!mAccessStatusListeners.contains(listener))
            mAccessStatusListeners.add(listener);
    }

    public void unregisterAccessStatusListener(AccessStatusListener listener){

        if(mAccessStatusListeners != null && mAccessStatusListeners.size() != 0)
            mAccessStatusListeners.remove(listener);
    }

    /**
     * onStart and the requeue onError are posted to the main looper, onBackingUp comes from the
     * upload body's progress callback, and onSuccess is called directly from the Retrofit response
     * callback.
     */
    public interface OnBackingUpListener {
        void onStart(BackupTaskEntity task);
        void onSuccess(BackupTaskEntity task);
        void onError(BackupTaskEntity task, int errorCode);
        void onBackingUp(int progress);
    }

    private static volatile BackupHelper mInstance;

    /**
     * Double-checked locking on the volatile field creates the instance once, even when several
     * threads call at the same time.
     */
    public static BackupHelper getInstance(){
        if(mInstance == null){
            synchronized (BackupHelper.class){
                if(mInstance == null)
                    mInstance = new BackupHelper();
            }
        }
        return mInstance;
    }

    public List<BackupTaskEntity> getTaskList(Context context){
        return FileAccessDatabase.getInstance(context).FileDao().readBackupTable();
    }

    public List<BackupTaskEntity> getTaskList(Context context, String status){

        return FileAccessDatabase.getInstance(context).FileDao().readBackupList(status);
    }

    /**
     * Uses the same order as backupFile, paused before waiting, but only reads. The status is left
     * unchanged, and null comes back when neither status has a task.
     */
    public BackupTaskEntity getFirstTask(Context context){

        BackupTaskEntity mFirstTask =  FileAccessDatabase.getInstance(context).FileDao().readBackupTask("pause");
        if(mFirstTask == null){
            mFirstTask = FileAccessDatabase.getInstance(context).FileDao().readBackupTask("wait");
        }

        return mFirstTask;
    }

    public void insertTask(Context context, ArrayList<BackupTaskEntity> mList){

        FileAccessDatabase.getInstance(context).FileDao().insertBackupTasks(mList);
    }

    /**
     * Stamps status and access time on the given object before writing it. backupFile requires the
     * returned DAO result to be 1 when it moves a paused task back to wait.
     */
    public int updateTaskStatus(Context context, BackupTaskEntity task, String updateStatus){

        task.setStatus(updateStatus);
        task.setAccessTime(String.valueOf(System.currentTimeMillis()));

        return FileAccessDatabase.getInstance(context).FileDao().updateBackupTasks(task);
    }

    public long updateTaskStatus(Context context, String sourceStatus, String updateStatus){

        return FileAccessDatabase.getInstance(context).FileDao().updateBackupTasksOfStatus(sourceStatus, updateStatus, String.valueOf(System.currentTimeMillis()));
    }

    public void removeTask(Context context, BackupTaskEntity task){

        FileAccessDatabase.getInstance(context).FileDao().deleteBackupTask(task);
    }

    public void removeTask(Context context, String status){

        FileAccessDatabase.getInstance(context).FileDao().deleteBackupTasksOfStatus(status);
    }

    public long getStatusSize(Context context, String status){
        return FileAccessDatabase.getInstance(context).FileDao().queryBackupTasksCountOfStatus(status);
    }

    public long getRemainTask(Context context){
        return FileAccessDatabase.getInstance(context).FileDao().queryRemainTask();
    }

    public void removeUnFinishTask(Context context){
        FileAccessDatabase.getInstance(context).FileDao().deleteUnfinishBackupTasks();
    }

    public void removeAllBackupTask(Context context){

        FileAccessDatabase.getInstance(context).FileDao().deleteAllBackupTasks();
    }

    public boolean getBackupStatus(){
        return isBackingUp;
    }

    public boolean getErrorRetryStatus(){
        return isErrorRetry;
    }

    public int getRetryErrorCode(){
        return mRetryErrorCode;
    }

    /**
     * Ignored while a run is active. It clears the error flag, posts onStart, then starts the
     * chain with the application context, which the upload callbacks and retry runnable keep for
     * the rest of the run.
     */
    public void startBackup(Context context){

        if(!isBackingUp){
            isBackingUp = true;
            isErrorRetry = false;
            mAndroidId = UtilMobileDeviceInfo.getAndroidID(context);
            if(mAccessStatusListeners != null && mAccessStatusListeners.size() > 0){
                Handler mHandler = new Handler(Looper.getMainLooper());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for(int i = 0; i < mAccessStatusListeners.size(); i++){
                            mAccessStatusListeners.get(i).onStart();
                        }
                    }
                });
            }

            backupFile(context.getApplicationContext());
        }
    }

    /**
     * Clears the run flags and retry count, cancels the in-flight upload and removes any pending
     * retry. Task rows are not changed, so the current task keeps its status. Returns false when
     * no call had been made.
     */
    public boolean stopBackup(){

        isBackingUp = false;
        isErrorRetry = false;
        mRetryTimes  = 0;

        boolean isStop = false;

        if(mCall != null){
            mCall.cancel();
            isStop = mCall.isCanceled();
        }

        mBackupFileHandler.removeCallbacks(mBackupFileRunnable);

        if(mAccessStatusListeners != null && mAccessStatusListeners.size() > 0){
            // Copied into a final local because the posted runnable can only capture effectively
            // final values.
            final boolean stopped = isStop;
            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for(int i = 0; i < mAccessStatusListeners.size(); i++){
                        mAccessStatusListeners.get(i).onStop(stopped);
                    }
                }
            });
        }

        return isStop;
    }

    /**
     * Also true before the first upload, when no call exists yet.
     */
    public boolean isCancelled(){
        return mCall == null || mCall.isCanceled();
    }

    /**
     * Looks up saved credentials for the task's host and account. A successful login replaces the
     * cached session and goes straight to the upload; a failure goes through buildErrorTask with
     * the login's error code.
     */
    private void doLogin(BackupTaskEntity backupTask, Context context){

        LoginInfoEntity loginInfoEntity = LoginDatabase.getInstance(context).LoginDao().getLoginInfo(backupTask.getHostId(), backupTask.getAccount());

        // Because && binds tighter than ||, the entry is refused when it is null or when account
        // and host id are both empty; one empty field alone still passes. 9003 is one of the codes
        // that end the run without a retry.
        if(loginInfoEntity == null || (loginInfoEntity.getAccount() == null || loginInfoEntity.getAccount().length() == 0) && (loginInfoEntity.getHostId() == null || loginInfoEntity.getHostId().length() == 0)){

            buildErrorTask(context, backupTask, 9003);
            return;
        }

        mLoginManager.startLogin(context, loginInfoEntity, false, new LoginManager.LoginStatusListener() {
            @Override
            public void onStatusChange(int status) {

            }

            @Override
            public void onSuccess(LoginInfoEntity loginInfoEntity) {
                mLoginInfo = loginInfoEntity;
                startConnectToNas(backupTask, context);
            }

            @Override
            public void onFailed(int errorCode, LoginInfoEntity loginInfoEntity) {

                buildErrorTask(context, backupTask, errorCode);
            }
        });
    }

    /**
     * One step of the chain, called by startBackup, after each success and by the retry runnable.
     * It clears isErrorRetry because a new attempt is starting.
     */
    private void backupFile(Context context) {

        if(!isBackingUp){
            return;
        }

        isErrorRetry = false;

        BackupTaskEntity mTask;

        mTask = FileAccessDatabase.getInstance(context).FileDao().readBackupTask("pause");   //最優先執行手動暫停之項目
        if(mTask != null){
            // If the paused task cannot be moved back to wait, the run ends here without notifying
            // any listener.
            if(updateTaskStatus(context, mTask, "wait") != 1){
                isBackingUp = false;
                return;
            }

        }else{
            mTask = FileAccessDatabase.getInstance(context).FileDao().readBackupTask("wait");    //由資料庫中查詢待執行的任務
            if(mTask == null){   //己完成所有上傳，更改isBackingUp狀態為false

                isBackingUp = false;

                // This is the only place onFinish is sent.
                if(mAccessStatusListeners != null && mAccessStatusListeners.size() > 0){
                    Handler mHandler = new Handler(Looper.getMainLooper());
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            for(int i = 0; i < mAccessStatusListeners.size(); i++){
                                mAccessStatusListeners.get(i).onFinish();
                            }
                        }
                    });
                }

                return;
            }
        }

        //網路檢查
        if(AccessTool.isNonNetworkConnect(context)){
            //断开连接中断循环回报error
            buildErrorTask(context, mTask, 9008);
            // 9008 is reported to the status listeners and retried, so a lost connection keeps
            // polling, first every 5 s and then every 5 minutes, until ten counted failures stop
            // the run.
            return;
        }

        // Created once and reused for every later login and logout.
        if(mLoginManager == null)
            mLoginManager = new LoginManager();

        //若有備份至不同台NAS，則先登出
        if((mLoginInfo.getHostId() != null && !mTask.getHostId().equalsIgnoreCase(mLoginInfo.getHostId())) ||
           (mLoginInfo.getAccount() != null && !mTask.getAccount().equalsIgnoreCase(mLoginInfo.getAccount()))){
            // The case-insensitive check only fires once the session has a host id or account. The
            // old session is logged out before logging in for the new target.
            mLoginManager.doLogout(mLoginInfo);
            doLogin(mTask, context);
        }else{
            // A login is still needed when there is no sid yet, or when host or account differ
            // only in letter case, because these checks are exact. For example, a cached account
            // "Admin" and a task account "admin" skip the logout above but log in again here.
            if(mLoginInfo.getSid() == null || mLoginInfo.getSid().equals("") || !mTask.getAccount().equals(mLoginInfo.getAccount()) || !mTask.getHostId().equals(mLoginInfo.getHostId())){
                doLogin(mTask, context);
            }else{
                startConnectToNas(mTask, context);
            }
        }
    }

    /**
     * Opens the task's source, sends onStart, builds the upload call for the task's cloud type and
     * enqueues it. The response callback is what continues or fails the chain.
     */
    private void startConnectToNas(final BackupTaskEntity mTask, final Context mContext){

        // Paths starting with "content" are opened as content URIs through the ContentResolver;
        // anything else is a file path. A missing source gives 9005, which deletes the task and
        // retries.
        boolean isMediaTable = mTask.getPath().startsWith("content");

        AssetFileDescriptor mAfd = null;
        File mFile = null;
        if(isMediaTable){

            try {
                Uri fileUri = Uri.parse(mTask.getPath());
                mAfd = mContext.getContentResolver().openAssetFileDescriptor(fileUri, "r");

            } catch (Exception e) {

                buildErrorTask(mContext, mTask, 9005);    //找不到檔案錯誤
                return;
            }
            if(mAfd == null){
                buildErrorTask(mContext, mTask, 9005);    //找不到檔案錯誤
                return;
            }

        }else{
            mFile = new File(mTask.getPath());
            if(!mFile.exists()){
                buildErrorTask(mContext, mTask, 9005);    //找不到檔案錯誤
                return;
            }
        }

        // Final copies for the anonymous callbacks below. Exactly one of the two is non-null.
        final AssetFileDescriptor afd = mAfd;
        final File srcFile = mFile;

        if(mListenerList != null && mListenerList.size() != 0){

            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for(int i = 0; i < mListenerList.size(); i++){
                        mListenerList.get(i).onStart(mTask);
                    }
                }
            });
        }

        // Built for each upload from the cached session's address, so a login to another NAS takes
        // effect on the next task.
        FileAccessService mService = RetrofitFactory.createRetrofit(mLoginInfo.getIpUrl(), FileAccessService.class);

        // This branch identifies itself with the client id and user set on the helper rather than
        // with the session id.
        if(mTask.getCloudType().equals("EZSYNC")){

            MultipartBody.Part mPart;

            if(isMediaTable){
                // The progress callbacks copy the listener list under the instance lock, so a
                // register or unregister on another thread cannot change it during the loop.
                mPart = MultipartBody.Part.create(new ProgressRequestBodyUploadForEzSync(mTask.getFileName(), afd, new ProgressRequestBodyUpload.UploadCallbacks() {
                    @Override
                    public void onProgressUpdate(int percentage) {

                        if(mListenerList != null && mListenerList.size() != 0){

                            List<OnBackingUpListener> listeners;
                            synchronized (BackupHelper.this){
                                listeners = new ArrayList<>(mListenerList);
                            }
                            for(int i = 0; i < listeners.size(); i++){
                                listeners.get(i).onBackingUp(percentage);
                            }
                        }
                    }
                }));

            }else{
                mPart = MultipartBody.Part.create(new ProgressRequestBodyUploadForEzSync(srcFile, new ProgressRequestBodyUpload.UploadCallbacks() {
                    @Override
                    public void onProgressUpdate(int percentage) {

                        if(mListenerList != null && mListenerList.size() != 0){

                            List<OnBackingUpListener> listeners;
                            synchronized (BackupHelper.this){
                                listeners = new ArrayList<>(mListenerList);
                            }
                            for(int i = 0; i < listeners.size(); i++){
                                listeners.get(i).onBackingUp(percentage);
                            }
                        }
                    }
                }));
            }


            String fileModifyTime = mTask.getFileModifyTime();

            // An empty modify time, or one containing "/", is sent as null instead of the stored
            // text.
            if(fileModifyTime == null || fileModifyTime.length() == 0 || fileModifyTime.contains("/")){
                fileModifyTime = null;
            }

            mCall = mService.uploadFileToEzSync(
                    "ui_upload",
                    mEzClientId,
                    mEzUser,
                    "auto",
                    mTask.getTargetPath(),
                    mTask.getFileName(),
                    fileModifyTime,
                    mPart);

        }else{
            MultipartBody.Part mPart;

            if(isMediaTable){
                mPart = MultipartBody.Part.create(new ProgressRequestBodyUpload(mTask.getFileName(), afd, new ProgressRequestBodyUpload.UploadCallbacks() {
                    @Override
                    public void onProgressUpdate(int percentage) {

                        if(mListenerList != null && mListenerList.size() != 0){

                            List<OnBackingUpListener> listeners;
                            synchronized (BackupHelper.this){
                                listeners = new ArrayList<>(mListenerList);
                            }
                            for(int i = 0; i < listeners.size(); i++){
                                listeners.get(i).onBackingUp(percentage);
                            }
                        }
                    }
                }));

            }else{
                mPart = MultipartBody.Part.create(new ProgressRequestBodyUpload(srcFile, new ProgressRequestBodyUpload.UploadCallbacks() {
                    @Override
                    public void onProgressUpdate(int percentage) {

                        if(mListenerList != null && mListenerList.size() != 0){

                            List<OnBackingUpListener> listeners;
                            synchronized (BackupHelper.this){
                                listeners = new ArrayList<>(mListenerList);
                            }
                            for(int i = 0; i < listeners.size(); i++){
                                listeners.get(i).onBackingUp(percentage);
                            }
                        }
                    }
                }));
            }

            String sid = mLoginInfo.getSid();

            // The upload key joins the media table add time, the access time and the uid as text:
            // "100", "200" and "7" give "1002007". The size is the descriptor length for content
            // URIs and the file length otherwise, as a decimal string.
            if(mTask.getCloudType().equals("AiFoto")){

                String addTimeServer = mTask.getMediaTableAddTime();
                String uploadKeyServer = addTimeServer + mTask.getAccessTime() + mTask.getUId();
                String deviceId = mAndroidId;
                String size = isMediaTable? String.valueOf(afd.getLength()) : String.valueOf(srcFile.length());

                mCall = mService.uploadFileToPhotoGallery(
                        "autoUploadFile",
                        sid,
                        mTask.getFileName(),
                        mTask.getFileModifyTime(),
                        size,
                        deviceId,
                        uploadKeyServer,
                        mPart);
            }else{
                String modTime = mTask.getFileModifyTime();
                if(modTime == null || modTime.length() == 0 || modTime.contains("/")){
                    modTime = null;
                }

                mCall = mService.uploadFile(
                        "upload",
                        sid,
                        mTask.getTargetPath(),
                        mTask.getOverwrite(),
                        modTime,
                        mPart);
            }
        }

        // Replies are read as text. An empty body means the JSON comes from the error body, and an
        // empty error body becomes 9000.
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    String mResponse = "";
                    if(response.body() != null)
                        mResponse = response.body().string();

                    if(mResponse.equals("")){   //http error

                        String mErrorResponse = "";
                        if(response.errorBody() != null)
                            mErrorResponse = response.errorBody().string();

                        if(mErrorResponse.equals("")){

                            buildErrorTask(mContext, mTask, 9000);
                            return;
                        }

                        JSONObject errorObj = new JSONObject(mErrorResponse);
                        // optInt yields 0 when error_code is missing. 0 matches no case, so it
                        // falls to the default branch that requeues the task.
                        int errorCode = errorObj.optInt("error_code");
                        buildErrorTask(mContext, mTask, errorCode);
                        return;
                    }

                    JSONObject mObj = new JSONObject(mResponse);

                    // success defaults to false, so a reply without it is handled as an error by
                    // its error_code.
                    if(mObj.optBoolean("success", false)){

                        mTask.setStatus("success");
                        mRetryTimes = 0;

                        // The success row is written without a new access time. Listeners hear
                        // onSuccess only when the update returns 1 and the list is non-empty, and
                        // they are called on the callback's thread rather than posted.
                        if(FileAccessDatabase.getInstance(mContext).FileDao().updateBackupTasks(mTask) == 1
                                && mListenerList != null && mListenerList.size() > 0){

                            for(int i = 0; i < mListenerList.size(); i++){
                                mListenerList.get(i).onSuccess(mTask);
                            }
                        }
                        // Continues with the next task; this chain of callbacks is how the queue
                        // advances.
                        backupFile(mContext);
                    }else{

                        int errorCode = mObj.optInt("error_code");
                        buildErrorTask(mContext, mTask, errorCode);
                    }
                } catch (IOException e) {

                    // 9002 is used for a failed body read and 9001 for JSON that does not parse.
                    // Both fall to the default requeue branch.
                    buildErrorTask(mContext, mTask, 9002);
                    e.printStackTrace();
                } catch (JSONException e) {

                    buildErrorTask(mContext, mTask, 9001);
                    e.printStackTrace();
                }
                finally {
                    // Both bodies and the descriptor are closed on every outcome, including the
                    // early returns above.
                    try {
                        if(response.body() != null)
                            response.body().close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if(response.errorBody() != null)
                            response.errorBody().close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    closeAssetFileDescriptor(afd);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                // A cancel from stopBackup or from a stopping error lands here. Only failures that
                // were not cancelled count as 9000, which forces a fresh login on the retry.
                closeAssetFileDescriptor(afd);
                if(!call.isCanceled()){
                    buildErrorTask(mContext, mTask, 9000);
                }
            }
        });
    }

    /**
     * Null is accepted for file uploads, and a close failure is only printed.
     */
    private void closeAssetFileDescriptor(AssetFileDescriptor afd){
        if(afd != null){
            try {
                afd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Central failure path. It is ignored once the run has stopped, which drops late errors from
     * cancelled calls. Every branch that does not return ends in one delayed call to backupFile.
     */
    private void buildErrorTask(Context context, BackupTaskEntity task, final int errorCode){

        if(!isBackingUp)
            return;

        // After ten consecutive counted failures the run stops. stopBackup posts onStop,
        // onRetryStop follows, and the count and code are cleared.
        if(mRetryTimes >= 10){

            stopBackup();
            mRetryErrorCode = -1;
            mRetryTimes = 0;

            if(mAccessStatusListeners != null && mAccessStatusListeners.size() > 0){
                Handler mHandler = new Handler(Looper.getMainLooper());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for(int i = 0; i < mAccessStatusListeners.size(); i++){
                            mAccessStatusListeners.get(i).onRetryStop();
                        }
                    }
                });
            }
            return;
        }

        switch (errorCode){

            // stop backing up without scheduling a retry
            case 5045:
            // These codes end the run at once with isErrorRetry set, so getErrorRetryStatus and
            // getRetryErrorCode can report them. The task row is not changed.
            case 9003:
            case 5605:
                isBackingUp = false;
                isErrorRetry = true;
                mRetryErrorCode = errorCode;
                mRetryTimes = 0;

                if(mAccessStatusListeners != null && mAccessStatusListeners.size() > 0){
                    Handler mHandler = new Handler(Looper.getMainLooper());
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            for(int i = 0; i < mAccessStatusListeners.size(); i++){
                                mAccessStatusListeners.get(i).onError(errorCode, ErrorDefine.getErrorMessage(errorCode));
                            }
                        }
                    });
                }

                // Cancelling the call makes its onFailure see it cancelled, so it does not
                // report 9000 a second time.
                if(mCall != null){
                    mCall.cancel();
                }
                mBackupFileHandler.removeCallbacks(mBackupFileRunnable);
                return; //不繼續執行

            // drop the task, then retry
            case 5025:
            case 9005:
                // The task row is deleted, so the retry picks whatever task the database returns
                // next.
                removeTask(context, task);
                break;

            case 5022:
            // The task row is left as it is before the retry.
            case 9999:
            case 8888:
                break;

            // report the error to the status listeners, then retry
            case 5302:
            case 5303:
            case 3001:
            case 5001:
            case 5002:
            case 5003:
            case 5006:
            case 5034:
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
                // The task row stays unchanged. The code is kept for getRetryErrorCode and
                // reported with its message from ErrorDefine.
                isErrorRetry = true;
                mRetryErrorCode = errorCode;

                if(mAccessStatusListeners != null && mAccessStatusListeners.size() > 0){
                    Handler mHandler = new Handler(Looper.getMainLooper());
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            for(int i = 0; i < mAccessStatusListeners.size(); i++){
                                mAccessStatusListeners.get(i).onError(errorCode, ErrorDefine.getErrorMessage(errorCode));
                            }
                        }
                    });
                }
                break;

            // force a new login on the next attempt
            case 9000:
            case 5000:
            case 5053:
                // The logout goes through a new LoginManager. The empty sid makes the next
                // backupFile call doLogin even when host and account match.
                new LoginManager().doLogout(mLoginInfo);
                mLoginInfo.setSid("");
                break;

            // put the task back in the queue and notify the backup listeners
            default:
                // Requeues the task with its error code and a fresh access time. Backup listeners
                // hear onError only when the update changed a row.
                task.setStatus("wait");
                task.setErrorCode(String.valueOf(errorCode));
                task.setAccessTime(String.valueOf(System.currentTimeMillis()));

                if(FileAccessDatabase.getInstance(context).FileDao().updateBackupTasks(task) > 0 &&
                   mListenerList != null && mListenerList.size() != 0){

                    Handler mHandler = new Handler(Looper.getMainLooper());
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            for(int i = 0; i < mListenerList.size(); i++){
                                mListenerList.get(i).onError(task, errorCode);
                            }
                        }
                    });
                }
                break;
        }

        int delay;

        // Counted failures 1 to 5 wait 5000 ms, and failures 6 to 10 wait 300000 ms. With
        // mRetryTimes at 5, for example, it becomes 6 and the wait is five minutes; once it
        // reaches 10, the next failure stops the run.
        if(mRetryTimes >= 5){

            mRetryTimes++;
            delay = 300000;
        }else{

            mRetryTimes++;
            delay = 5000;
        }

        // Only one retry is pending at a time, so any older scheduled one is removed before the
        // new runnable is posted.
        mBackupFileHandler.removeCallbacks(mBackupFileRunnable);
        mBackupFileRunnable = new Runnable() {
            @Override
            public void run() {
                backupFile(context);
            }
        };
        mBackupFileHandler.postDelayed(mBackupFileRunnable, delay);
    }
}

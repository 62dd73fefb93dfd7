/*
 * Runs a single-file-at-a-time download queue whose tasks are rows in FileAccessDatabase.
 * downloadFile picks the next paused-then-waiting task, checks storage and network, and makes sure
 * a login session matches the task's host and account. startConnectToNas then builds a ranged
 * Retrofit call through the pluggable DownloadStrategy and streams the body on a new thread; on
 * success it chains straight into the next task. Every failure goes to buildErrorTask, which sorts
 * error codes into retry, silent retry, halt, re-login, offset reset or mark-failed, then
 * reschedules downloadFile on a main-looper Handler. isDownloading, mCall, mLoginInfo and the
 * retry counters are shared by all these paths, and every listener callback is posted to the main
 * looper.
 */
package com.velveza.library.asustorfileaccess;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.documentfile.provider.DocumentFile;

import com.velveza.library.asustorfileaccess.database.FileAccessDatabase;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.strategy.DownloadStrategy;
import com.velveza.library.asustorfileaccess.strategy.FileDownloadStrategy;
import com.velveza.library.asustorfileaccess.utilities.AccessTool;
import com.velveza.library.asustorfileaccess.utilities.ErrorDefine;
import com.velveza.libraryasustorlogin.login.LoginManager;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Process-wide queue controller; the constructor is private, so callers reach it through
 * getInstance.
 */
public class DownloadManager {

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile DownloadManager mInstance = null;

    /**
     * Per-task callbacks; every call this class makes to them is posted to the main looper.
     */
    public interface OnDownloadingListener {
        void onStart(DownloadTaskEntity downloadTask);
        void onDownloading(int percent);
        void onSuccess(DownloadTaskEntity downloadTask);
        void onError(DownloadTaskEntity downloadTask, int errorCode);
        void onLogout();
    }

    /**
     * The in-flight request for the current task; stop, pause, retry and halting errors cancel it,
     * and isCancelled reads it.
     */
    private Call<ResponseBody> mCall;
    /**
     * Static and replaced on every startDownload. It supplies the call, the output file, the
     * streaming, post-processing, temp-file cleanup and connection-failure handling.
     */
    private static DownloadStrategy<?> mDownloadStrategy;
    /**
     * Created on first registration, so every reader checks it for null first.
     */
    private ArrayList<OnDownloadingListener> mListenerList;
    private ArrayList<AccessStatusListener> mAccessStatusListeners;

    /**
     * Gate for the whole queue: set by startDownload, and cleared by stop, retry, pause, an empty
     * queue or a halting error. downloadFile and buildErrorTask return at once while it is false,
     * and a finished stream is only marked success while it is true.
     */
    private boolean isDownloading = false;
    /**
     * Uid of the task last handed to startConnectToNas; deleteTempFile acts only on that task. It
     * is 0 until the first connection.
     */
    private long mCurrentUid = 0;
    /**
     * Highest percent reported for the current task; progress is posted and persisted only when it
     * rises.
     */
    private int mDownloadPercent = 0;
    /**
     * The one pending delayed retry, kept so it can be removed before a new one is posted or when
     * the queue stops.
     */
    private Runnable mDownloadFileRunnable;
    private final Handler mDownloadFileHandle = new Handler(Looper.getMainLooper());

    /**
     * True while a reported retryable or halting error is pending; the next downloadFile run
     * clears it.
     */
    private boolean isErrorRetry = false;
    private int mRetryErrorCode = -1;
    /**
     * Number of retries scheduled since the last reset; it picks the retry delay and stops the
     * queue at ten.
     */
    private int mRetryTimes = 0;
    private LoginManager mLoginManager;
    /**
     * Current session; it starts empty, so the first task goes through doLogin because its sid is
     * null.
     */
    private LoginInfoEntity mLoginInfo = new LoginInfoEntity();

    private DownloadManager() {
    }

    public void setDownloadStrategy(DownloadStrategy<?> strategy) {
        DownloadManager.mDownloadStrategy = strategy;
    }

    /**
     * Duplicates are skipped via contains, so one listener is notified once per event.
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
        if(mAccessStatusListeners == null){
            mAccessStatusListeners = new ArrayList<>();
        }
        if(!mAccessStatusListeners.contains(listener)){
            mAccessStatusListeners.add(listener);
        }
    }

    public void unregisterAccessStatusListener(AccessStatusListener listener) {
        if(mAccessStatusListeners == null || mAccessStatusListeners.size() == 0){
            return;
        }
        mAccessStatusListeners.remove(listener);
    }

    /**
     * Double-checked locking: the synchronized block only runs while no instance exists yet.
     */
    public static DownloadManager getInstance() {
        if (mInstance == null) {
            synchronized (DownloadManager.class) {
                if (mInstance == null) {
                    mInstance = new DownloadManager();
                }
            }
        }
        return mInstance;
    }

    // Download Task
    public List<DownloadTaskEntity> getTaskList(Context mContext) {
        return FileAccessDatabase.getInstance(mContext).FileDao().readDownloadTable();
    }

    public List<DownloadTaskEntity> getTaskList(Context mContext, String status) {
        return FileAccessDatabase.getInstance(mContext).FileDao().readDownloadList(status);
    }

    /**
     * Same order downloadFile uses: a paused task comes before a waiting one; null when neither
     * exists.
     */
    public DownloadTaskEntity getFirstTask(Context mContext) {
        DownloadTaskEntity mTask = FileAccessDatabase.getInstance(mContext).FileDao().readDownloadTask("pause");
        if (mTask == null) {
            mTask = FileAccessDatabase.getInstance(mContext).FileDao().readDownloadTask("wait");
        }
        return mTask;
    }

    public void insertTask(Context mContext, ArrayList<DownloadTaskEntity> tasks) {
        FileAccessDatabase.getInstance(mContext).FileDao().insertDownloadTasks(tasks);
    }

    /**
     * Also stamps the access time with the current millis; returns the number of rows changed,
     * which is 1 when the uid matches.
     */
    public int updateTaskStatus(Context mContext, DownloadTaskEntity task, String status) {
        return FileAccessDatabase.getInstance(mContext).FileDao().updateDownloadStatus(status, String.valueOf(System.currentTimeMillis()), String.valueOf(task.getUId()));
    }

    /**
     * Moves every task in prevStatus to currStatus in one update and stamps them all with the same
     * time.
     */
    public long updateTaskStatus(Context context, String prevStatus, String currStatus) {
        return FileAccessDatabase.getInstance(context).FileDao().updateDownloadTasksOfStatus(prevStatus, currStatus, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * The temp file goes first, while the row still exists; deleteTempFile skips finished or
     * non-current tasks.
     */
    public void removeTask(Context mContext, DownloadTaskEntity task) {
        deleteTempFile(mContext, task);
        FileAccessDatabase.getInstance(mContext).FileDao().deleteDownloadTask(task);
    }

    /**
     * For wait or pause, only the task getFirstTask picks can be the one mid-download, so its
     * partial file is cleaned before the rows go.
     */
    public void removeTask(Context mContext, String status) {
        if (status.equals("wait") || status.equals("pause")) {
            deleteTempFile(mContext, getFirstTask(mContext));
        }
        FileAccessDatabase.getInstance(mContext).FileDao().deleteDownloadTasksOfStatus(status);
    }

    public long getStatusSize(Context context, String status) {
        return FileAccessDatabase.getInstance(context).FileDao().queryDownloadTasksCountOfStatus(status);
    }

    public long getWaitTaskCount(Context context) {
        return FileAccessDatabase.getInstance(context).FileDao().queryDownloadWaitTask();
    }

    // Task status
    public boolean getDownloadStatus() {
        return isDownloading;
    }

    public boolean getErrorRetryStatus() {
        return isErrorRetry;
    }

    public int getRetryErrorCode() {
        return mRetryErrorCode;
    }

    // Download Task Control
    public void startDownload(final Context context, final DownloadStrategy<?> strategy) {
        // The strategy is replaced even when a run is active, but only an idle manager starts a
        // new loop, so repeated calls never run two queues. downloadFile then runs synchronously
        // on the caller's thread.
        mDownloadStrategy = strategy;
        if (!isDownloading) {
            isDownloading = true;
            isErrorRetry = false;
            if(mAccessStatusListeners != null && mAccessStatusListeners.size() > 0){
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        for (int i=0; i<mAccessStatusListeners.size(); i++) {
                            mAccessStatusListeners.get(i).onStart();
                        }
                    }
                });
            }
            // The application context is used because delayed retries and network callbacks
            // capture it and can outlive the caller.
            downloadFile(context.getApplicationContext());
        }
    }

    /**
     * Clears the run flags and the retry counter, cancels the call and drops any pending retry.
     * The result is whether the call reports cancelled, false when no call was ever made, and
     * listeners get onStop with that same value. A stream still running then ends without being
     * marked success.
     */
    public boolean stopDownload(){
        boolean isStop = false;

        isDownloading = false;
        isErrorRetry = false;
        mRetryTimes = 0;

        if (mCall != null) {
            mCall.cancel();
            isStop = mCall.isCanceled();
        }
        mDownloadFileHandle.removeCallbacks(mDownloadFileRunnable);

        if(mAccessStatusListeners != null && mAccessStatusListeners.size() > 0){
            final boolean finalIsStop = isStop;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    for (int i=0; i<mAccessStatusListeners.size(); i++) {
                        mAccessStatusListeners.get(i).onStop(finalIsStop);
                    }
                }
            });
        }
        return isStop;
    }

    /**
     * Same reset as stopDownload but without onStop. The queue restarts only when an existing call
     * reports cancelled, so with no prior call it returns false and stays idle.
     */
    public boolean retryDownload(final Context context, final DownloadStrategy<?> strategy){
        boolean isStop = false;

        isDownloading = false;
        isErrorRetry = false;
        mRetryTimes = 0;

        if (mCall != null) {
            mCall.cancel();
            isStop = mCall.isCanceled();
        }

        mDownloadFileHandle.removeCallbacks(mDownloadFileRunnable);

        if(isStop){
            startDownload(context.getApplicationContext(), strategy);
        }
        return isStop;
    }

    /**
     * Toggles a task. A waiting task cancels whatever call is in flight, stops the run and is
     * marked pause. A paused task is set back to wait and the queue restarted. A waiting task with
     * no call returns false and changes nothing. Neither update here stamps the access time.
     */
    public boolean pauseDownload(Context context, DownloadTaskEntity task) {
        isErrorRetry = false;
        mRetryTimes = 0;
        if (task.getStatus().equals("wait")) {
            if (mCall != null) {
                mCall.cancel();
                if(mCall.isCanceled()){
                    isDownloading = false;
                    return (FileAccessDatabase.getInstance(context).FileDao().updateDownloadStatus("pause", String.valueOf(task.getUId())) == 1);
                }
            }
        } else if (task.getStatus().equals("pause")) {
            if (FileAccessDatabase.getInstance(context).FileDao().updateDownloadStatus( "wait", String.valueOf(task.getUId())) == 1) {
                // If the queue is already running, startDownload only reassigns the strategy.
                startDownload(context, mDownloadStrategy);
                return true;
            }
        }
        return false;
    }

    /**
     * Also true when no call has ever been made.
     */
    public boolean isCancelled() {
        return mCall == null || mCall.isCanceled();
    }

    /**
     * Skips null or finished tasks, and any task that is not the current one, since only the
     * current task can have a partial file.
     */
    private void deleteTempFile(Context mContext, DownloadTaskEntity mTask) {

        if (mTask == null || mTask.getStatus().equals("success")) {
            return;
        }

        if (mCurrentUid != mTask.getUId()) {
            return;
        }

        // Requires a strategy to have been set, because the field is dereferenced directly.
        mDownloadStrategy.deleteTempFile(mContext, mTask);
    }

    /**
     * Runs on whichever thread calls it: the startDownload caller, the main looper for retries, or
     * the streaming thread after a success.
     */
    private void downloadFile(final Context context) {

        // A retry that fires after stop or pause does nothing.
        if (!isDownloading) {
            return;
        }

        // Cleared so getErrorRetryStatus describes this attempt, not the previous error.
        isErrorRetry = false;
        DownloadTaskEntity mTask;

        // Check download task
        mTask = FileAccessDatabase.getInstance(context).FileDao().readDownloadTask("pause");
        // A paused task is resumed before any waiting one by flipping it to wait. If that update
        // does not touch exactly one row, the run ends silently with isDownloading false.
        if (mTask != null){
            if (updateTaskStatus(context, mTask, "wait") != 1) {
                isDownloading = false;
                return;
            }
        } else if ((mTask = FileAccessDatabase.getInstance(context).FileDao().readDownloadTask("wait")) == null) {
            // Queue empty: the run ends and listeners get onFinish.
            isDownloading = false;
            if(mAccessStatusListeners != null && mAccessStatusListeners.size() > 0){
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        for (int i=0; i<mAccessStatusListeners.size(); i++) {
                            mAccessStatusListeners.get(i).onFinish();
                        }
                    }
                });
            }
            return;
        }

        // File size and stored length are decimal strings parsed here. Too little space at the
        // target gives 9006, which halts the queue.
        if (!AccessTool.checkStorageAvailable(context, mTask.getTargetPath(), Long.parseLong(mTask.getFileSize()))) {
            buildErrorTask(context, mTask, 9006);
            return;
        }

        // No network gives 9008, a retry that notifies listeners.
        if(AccessTool.isNonNetworkConnect(context)){
            buildErrorTask(context, mTask, 9008);
            return;
        }

        if(mLoginManager == null) {
            mLoginManager = new LoginManager();
        }

        // Check login status
        if ((mLoginInfo.getHostId() != null && !mTask.getHostId().equalsIgnoreCase(mLoginInfo.getHostId())) ||
            (mLoginInfo.getAccount() != null && !mTask.getAccount().equalsIgnoreCase(mLoginInfo.getAccount()))) {
            // The session belongs to a different host or account (compared ignoring case), so it
            // is logged out before logging in with the task's stored credentials.
            mLoginManager.doLogout(mLoginInfo);
            doLogin(mTask, context);
        } else if ((mLoginInfo.getSid() == null || mLoginInfo.getSid().equals("")) ||
                !mTask.getAccount().equals(mLoginInfo.getAccount()) ||
                !mTask.getHostId().equals(mLoginInfo.getHostId())) {
            // Reached with no session id yet, for example on the first task, or when names differ
            // only in letter case: log in without a logout.
            doLogin(mTask, context);
        } else {
            // Session matches the task exactly, so the existing sid is reused.
            startConnectToNas(mTask, context);
        }
    }

    private void startConnectToNas(final DownloadTaskEntity mTask, final Context context) {
        mDownloadPercent = 0;
        mCurrentUid = mTask.getUId();

        final long downloadOffset;
        // With FileDownloadStrategy a zero-byte file skips the network entirely; other strategies
        // still send a request.
        if (mDownloadStrategy instanceof FileDownloadStrategy && mTask.getFileSize().equals("0")) {
            handleZeroFileCase(context, mTask);
            return;
        }

        // A stored length at or beyond the file size cannot be resumed from, so the download starts
        // again from byte 0.
        if (Long.parseLong(mTask.getDownloadLength()) >= Long.parseLong(mTask.getFileSize())) {
            // Only the in-memory entity is reset; the stored length changes when progress is next
            // persisted.
            mTask.setDownloadLength("0");
            downloadOffset = 0;
        } else {
            downloadOffset = Long.parseLong(mTask.getDownloadLength());
        }

        // onStart is posted before the strategy and call checks, so listeners can see onStart for
        // a task that then fails with 9010 or 9011.
        new Handler(Looper.getMainLooper()).post(new Runnable(){
            @Override
            public void run() {
                if(mListenerList == null || mListenerList.size() == 0){
                    return;
                }
                for(int i=0; i<mListenerList.size(); i++){
                    mListenerList.get(i).onStart(mTask);
                }
            }
        });

        // Inclusive HTTP Range. Example: size 1000 and offset 400 give "bytes=400-999" and
        // contentLength 600.
        String offset = "bytes=" + downloadOffset + "-" + (Long.parseLong(mTask.getFileSize()) - 1);
        long contentLength = Long.parseLong(mTask.getFileSize()) - downloadOffset;

        // 9010 matches no special case, so the task is marked failed.
        if (mDownloadStrategy == null) {
            buildErrorTask(context, mTask, 9010);
            return;
        }

        // Effectively-final copy of the offset for the progress callback.
        final long currentIndex = downloadOffset;
        mCall = mDownloadStrategy.getCall(mLoginInfo, mTask, offset, new DownloadStrategy.OnStatusListener() {

            @Override
            public void onChanged(long readLength, long contentLength, boolean done) {
                long offset = currentIndex;
                // The percent covers the whole file, not just this range. Example: offset 400 and
                // 300 of 600 bytes read give (700/1000)*100 = 70; the parameter contentLength
                // shadows the outer local.
                int percent = (int) ((readLength + offset) / (double) (contentLength + offset) * 100);

                // Only a rise posts progress and writes the database, so each task gets at most
                // about a hundred writes. A resumed run starts from the last value written, not
                // from the last byte read.
                if (mDownloadPercent < percent) {

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if(mListenerList == null || mListenerList.size() == 0){
                                return;
                            }
                            for(int i=0; i<mListenerList.size(); i++){
                                mListenerList.get(i).onDownloading(percent);
                            }

                        }
                    });

                    // The absolute byte position is stored, which is what the offset of the next
                    // attempt is read from.
                    readLength = readLength + currentIndex;
                    FileAccessDatabase.getInstance(context).FileDao().updateDownloadLength(String.valueOf(readLength), String.valueOf(mTask.getUId()));
                    mDownloadPercent = percent;
                }
            }

            @Override
            public void onError(int errorCode) {
                // Errors the strategy reports mid-transfer go through the same classification as
                // every other failure.
                buildErrorTask(context, mTask, errorCode);
            }
        });

        // No call from the strategy gives 9011, which drops the session and retries.
        if (mCall == null) {
            buildErrorTask(context, mTask, 9011);
            return;
        }

        // Retrofit posts these callbacks to its callback executor, the main thread by default on
        // Android, so the streaming moves to its own thread.
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body = response.body();
                if (body != null) {
                    // Start download as new thread
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // check content length
                                if (contentLength != body.contentLength()) {
                                    JSONObject jsonStrObj = new JSONObject(body.string());
                                    int errorCode = jsonStrObj.optInt("error_code");
                                    buildErrorTask(context, mTask, errorCode);
                                    return;
                                }

                                // get DocumentFile to store file stream
                                DocumentFile outputFile = mDownloadStrategy.getDocumentFile(context, mTask);
                                // 9005 matches no special case, so the task is marked failed.
                                if (outputFile == null) {
                                    buildErrorTask(context, mTask, 9005);
                                    return;
                                } else if ((!(mDownloadStrategy instanceof FileDownloadStrategy)) && (!mTask.getFileName().equals(outputFile.getName()))) {
                                    mTask.setFileName(outputFile.getName());
                                    FileAccessDatabase.getInstance(context).FileDao().updateFileName(mTask.getFileName(), String.valueOf(mTask.getUId()));
                                }

                                // Start streaming
                                boolean isSuccess = mDownloadStrategy.onStartStreaming(context, body.byteStream(), mTask, outputFile);

                                // After a stop, pause or halt mid-stream isDownloading is false,
                                // so even a complete stream leaves the row untouched and the task
                                // is picked again later.
                                if (isDownloading && isSuccess){
                                    // The task is marked success only after its file is in place;
                                    // a failed rename goes to buildErrorTask through the strategy.
                                    if (mDownloadStrategy.onPostDownload(context, outputFile, mTask)) {
                                        handleSuccessDownload(context, mTask);
                                        // A finished task chains straight into the next queued
                                        // one on this worker thread, also when its row was
                                        // removed meanwhile.
                                        downloadFile(context);
                                    }
                                } else {
                                    return;
                                }
                            } catch (JSONException e) {
                                // 9001 (bad JSON) and 9002 (I/O) both fall to the default case, so
                                // the task is marked failed and the queue moves on.
                                buildErrorTask(context, mTask, 9001);
                                e.printStackTrace();
                            } catch (IOException e) {
                                buildErrorTask(context, mTask, 9002);
                                e.printStackTrace();
                            } finally {
                                // The body is closed on every path, including the early returns
                                // inside the try.
                                body.close();
                            }
                        }
                    }).start();
                } else {
                    // Unsuccessful response: the error body's error_code decides how the task is
                    // handled.
                    ResponseBody errorBody = response.errorBody();
                    if (errorBody != null) {
                        try {
                            JSONObject jsonStrObj = new JSONObject(errorBody.string());
                            int errorCode = jsonStrObj.optInt("error_code");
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
                // Cancellations from stop, pause or a halt also arrive here; the flag lets the
                // strategy tell them apart from real failures.
                mDownloadStrategy.onConnectionFailed(context, mTask, call.isCanceled());
            }
        });
    }

    /**
     * Saves the whole entity with status success. Only a single updated row resets the retry
     * counter and notifies listeners; otherwise it returns false silently.
     */
    private boolean handleSuccessDownload(final Context context, final DownloadTaskEntity task) {
        if(context == null || task == null){
            return false;
        }
        task.setStatus("success");
        if (FileAccessDatabase.getInstance(context).FileDao().updateDownloadTasks(task) == 1) {
            mRetryTimes = 0;
            new Handler(Looper.getMainLooper()).post(new Runnable(){
                @Override
                public void run() {
                    if(mListenerList == null || mListenerList.size() == 0){
                        return;
                    }
                    for(int i=0; i<mListenerList.size(); i++){
                        mListenerList.get(i).onSuccess(task);
                    }
                }
            });
            return true;
        }
        return false;
    }

    /**
     * A zero-byte task finishes locally: an empty file is created under the name getSaveFileName
     * picks for the target path, and the task is marked success.
     */
    private void handleZeroFileCase(final Context context, final DownloadTaskEntity task) {
        try {
            DocumentFile outputFile = AccessTool.createZeroSizeFile(
                    context,
                    task.getTargetPath(),
                    AccessTool.getSaveFileName(task.getFileName(), task.getTargetPath())
            );
            task.setStatus("success");
            if (FileAccessDatabase.getInstance(context).FileDao().updateDownloadTasks(task) == 1) {
                mRetryTimes = 0;
                // Set after the row is saved, so the name reaches listeners on the entity object.
                task.setFileInfo(outputFile.getName());
                new Handler(Looper.getMainLooper()).post(new Runnable(){
                    @Override
                    public void run() {
                        if(mListenerList == null || mListenerList.size() == 0){
                            return;
                        }
                        for(int i=0; i<mListenerList.size(); i++){
                            mListenerList.get(i).onSuccess(task);
                        }
                    }
                });
                // Chains to the next task on the same thread, so a run of zero-byte files nests
                // downloadFile, startConnectToNas and this method once per file.
                downloadFile(context);
            }
        } catch (IOException e) {
            // A failure to create the file marks the task failed through the default case.
            buildErrorTask(context, task, 9002);
            e.printStackTrace();
        }
    }

    /**
     * Ignored once the queue has stopped, so errors from a cancelled call neither reschedule work
     * nor change rows.
     */
    private void buildErrorTask(final Context context, final DownloadTaskEntity task, final int errorCode){

        if(!isDownloading){
            return;
        }

        // After ten scheduled retries the whole queue stops. Every branch that falls through below
        // raises the counter; a completed task, stop, pause, retryDownload and the halting branch
        // reset it.
        if(mRetryTimes >= 10){
            // stopDownload also posts onStop, so listeners see onStop and then onRetryStop.
            stopDownload();
            mRetryErrorCode = -1;
            mRetryTimes = 0;
            if(mAccessStatusListeners != null && mAccessStatusListeners.size() > 0){
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        for (int i=0; i<mAccessStatusListeners.size(); i++) {
                            mAccessStatusListeners.get(i).onRetryStop();
                        }
                    }
                });
            }
            return;
        }

        switch(errorCode){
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
                // Retryable with notice: the task row is unchanged, so the next run picks the same
                // task, and getters expose the pending code.
                isErrorRetry = true;
                mRetryErrorCode = errorCode;

                if(mAccessStatusListeners != null && mAccessStatusListeners.size() > 0){
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            for (int i=0; i<mAccessStatusListeners.size(); i++) {
                                mAccessStatusListeners.get(i).onError(errorCode, ErrorDefine.getErrorMessage(errorCode));
                            }
                        }
                    });
                }
                break;

            // No flag, no notice; the same task is simply tried again after the delay.
            case 5022:
            case 8888:
            case 9999:
                // retry silently
                break;

            // Halting errors such as 9006 (no space) and 9003 (no stored credentials) stop the
            // queue without onStop. Only a new startDownload or pause-resume restarts it.
            case 5045:
            case 5605:
            case 9006:
            case 9003:
                isDownloading = false;
                isErrorRetry = true;
                mRetryErrorCode = errorCode;
                mRetryTimes = 0;
                if(mAccessStatusListeners != null && mAccessStatusListeners.size() > 0){
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            for (int i=0; i<mAccessStatusListeners.size(); i++) {
                                mAccessStatusListeners.get(i).onError(errorCode, ErrorDefine.getErrorMessage(errorCode));
                            }
                        }
                    });
                }
                if (mCall != null) {
                    mCall.cancel();
                }
                // Without this, an earlier scheduled retry could restart the halted queue.
                mDownloadFileHandle.removeCallbacks(mDownloadFileRunnable);
                return;

            // The session is dropped and its sid cleared, so the next run's login check takes the
            // doLogin branch.
            case 5000:
            case 5053:
            case 9000:
            case 9011:
                new LoginManager().doLogout(mLoginInfo);
                mLoginInfo.setSid("");
                break;

            // The resume offset goes back to 0, so the next attempt requests the whole file; the
            // status stays as it was.
            case 9004:
                task.setDownloadLength("0");
                FileAccessDatabase.getInstance(context).FileDao().updateDownloadTasks(task);
                break;

            default:
                // mark the task as failed and continue with the next one
                task.setStatus("fail");
                // Listeners hear onError only if the row was saved. A failed task matches neither
                // the pause nor the wait query, so the next scheduled run moves to another task.
                task.setErrorCode(String.valueOf(errorCode));
                task.setAccessTime(String.valueOf(System.currentTimeMillis()));
                if(FileAccessDatabase.getInstance(context).FileDao().updateDownloadTasks(task) > 0){
                    new Handler(Looper.getMainLooper()).post(new Runnable(){
                        @Override
                        public void run() {
                            if(mListenerList == null || mListenerList.size() == 0){
                                return;
                            }
                            for(int i=0; i<mListenerList.size(); i++){
                                mListenerList.get(i).onError(task, errorCode);
                            }
                        }
                    });
                }
                break;
        }

        // retry next time
        int mRetryTime = 5000;
        // The delay grows from 5 s to 5 min. Counters 0 to 4 give five 5-second retries, 5 to 9
        // give five 5-minute ones, and the error that finds 10 stops the queue.
        if (mRetryTimes >= 5) {
            mRetryTimes++;
            mRetryTime = 5000 * 60;
        } else {
            mRetryTimes++;
        }
        // At most one retry is pending; a newer error replaces the older one.
        mDownloadFileHandle.removeCallbacks(mDownloadFileRunnable);
        mDownloadFileRunnable = new Runnable(){
            @Override
            public void run() {
                downloadFile(context);
            }
        };
        // Delayed retries run downloadFile on the main looper.
        mDownloadFileHandle.postDelayed(mDownloadFileRunnable, mRetryTime);
    }

    private void doLogin(final DownloadTaskEntity downloadTask, final Context context) {
        // Stored credentials are looked up by the task's host id and account.
        LoginInfoEntity loginInfo = LoginDatabase.getInstance(context).LoginDao().getLoginInfo(downloadTask.getHostId(), downloadTask.getAccount());
        // An entity missing both account and host is treated as absent; either one alone is enough
        // to try a login.
        if (loginInfo == null || ((loginInfo.getAccount() == null || loginInfo.getAccount().length() == 0) && (loginInfo.getHostId() == null || loginInfo.getHostId().length() == 0))) {
            // 9003 halts the whole queue.
            buildErrorTask(context, downloadTask, 9003);
        } else {
            mLoginManager.startLogin(context, loginInfo, false, new LoginManager.LoginStatusListener() {
                @Override
                public void onStatusChange(int loginStatus) {
                }

                @Override
                public void onSuccess(LoginInfoEntity loginInfo) {
                    // The new session replaces the shared one, so later tasks for the same host
                    // and account connect without logging in again.
                    mLoginInfo = loginInfo;
                    startConnectToNas(downloadTask, context);
                }

                @Override
                public void onFailed(int errorCode, LoginInfoEntity loginInfo){
                    // Login failure codes go through the same classification as download errors.
                    buildErrorTask(context, downloadTask, errorCode);
                }
            });
        }
    }
}

/*
 * Runs a queue of share tasks stored in the database one at a time, uploading each through a
 * pluggable UploadStrategy that builds a Retrofit call. startShare sets the isUploading flag and
 * calls uploadFile, which picks the next task, checks the network and either logs in or goes
 * straight to startConnectToNas. A successful response marks the task and loops back into
 * uploadFile; any failure goes to buildErrorTask, which either gives up or schedules uploadFile
 * again after five seconds. The singleton's flags, retry counter, current call and login info are
 * shared by all these steps, and stopShare or retryShare can cut in at any point.
 */
package com.velveza.library.asustorfileaccess;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.Handler;
import android.os.Looper;

import com.velveza.library.asustorfileaccess.database.FileAccessDatabase;
import com.velveza.library.asustorfileaccess.database.entity.ShareTaskEntity;
import com.velveza.library.asustorfileaccess.strategy.UploadStrategy;
import com.velveza.library.asustorfileaccess.utilities.AccessTool;
import com.velveza.library.asustorfileaccess.utilities.ErrorDefine;
import com.velveza.libraryasustorlogin.login.LoginManager;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareManager extends BaseUploadManager<ShareTaskEntity> {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private volatile static ShareManager mInstance;
    /**
     * Replaced by every startShare call, even one ignored because an upload is running; a null
     * value makes the upload fail with 9010.
     */
    private static UploadStrategy<?, ShareTaskEntity> mUploadStrategy;

    /**
     * Guards the whole loop: uploadFile and buildErrorTask return at once when it is false, so
     * results that arrive after a stop are ignored.
     */
    private boolean isUploading = false;
    /**
     * The request in flight, kept so stopShare and retryShare can cancel it; each new upload
     * replaces it.
     */
    private Call<ResponseBody> mCall;
    private ArrayList<OnUploadingListener> mListenerList;
    /**
     * The pending delayed retry, removed before a new one is posted and on stop so only one can be
     * queued.
     */
    private Runnable mShareFileRunnable;
    private final Handler mShareFileHandler = new Handler(Looper.getMainLooper());

    private boolean isErrorRetry = false;
    /**
     * Code of the error that scheduled the current retry; reset to -1 when a retry gives up or a
     * non-retryable error stops the loop.
     */
    private int mRetryErrorCode = -1;
    private int mRetryTimes = 0;

    /**
     * Starts with an empty login entity so mLoginInfo is never null before the first login.
     */
    private ShareManager() {
        mLoginInfo = new LoginInfoEntity();
    }

    public interface OnUploadingListener {
        void onStart(ShareTaskEntity task);

        void onSuccess(ShareTaskEntity task);

        void onUploading(int progress);

        void onError(ShareTaskEntity task, int errorCode);
    }

    /**
     * The list is created lazily, and a listener already present by equals is not added twice.
     */
    public void registerUploadingListener(OnUploadingListener listener) {
        if ( mListenerList == null )
            mListenerList = new ArrayList<OnUploadingListener>();

        if ( !mListenerList.contains(listener) )
            mListenerList.add(listener);
    }

    public void unregisterUploadingListener(OnUploadingListener listener) {
        if ( mListenerList == null || mListenerList.size() == 0 )
            return;

        mListenerList.remove(listener);
    }

    public static ShareManager getInstance() {
        if ( mInstance == null ) {
            synchronized (ShareManager.class) {
                if ( mInstance == null )
                    mInstance = new ShareManager();
            }
        }

        return mInstance;
    }

    public void insertTask(Context context, ArrayList<ShareTaskEntity> list) {
        FileAccessDatabase.getInstance(context).FileDao().insertShareTasks(list);
    }

    /**
     * Stamps the access time in epoch milliseconds and returns the DAO's update count, which
     * uploadFile expects to be exactly 1.
     */
    public int updateTaskStatus(Context context, ShareTaskEntity shareTaskEntity, String status) {
        shareTaskEntity.setStatus(status);
        shareTaskEntity.setAccessTime(String.valueOf(System.currentTimeMillis()));
        return FileAccessDatabase.getInstance(context).FileDao().updateShareTasks(shareTaskEntity);
    }

    public void clearAllTask(Context context) {
        FileAccessDatabase.getInstance(context).FileDao().clearShareTable();
    }

    public boolean getShareStatus() { return isUploading; }

    public boolean getErrorRetryStatus() { return isErrorRetry; }

    public int getRetryErrorCode() {
        return mRetryErrorCode;
    }

    /**
     * The application context is used so the upload loop, which outlives the caller, does not keep
     * an activity alive.
     */
    public void startShare(final Context context, final UploadStrategy<?, ShareTaskEntity> uploadStrategy) {
        mUploadStrategy = uploadStrategy;

        if ( !isUploading ) {
            isUploading = true;
            isErrorRetry = false;

            // Access-status listeners are notified on the main thread, like every other
            // notification here except onSuccess.
            if ( mAccessStatusListeners != null && mAccessStatusListeners.size() > 0) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    for ( int i=0; i<mAccessStatusListeners.size(); i++ )
                        mAccessStatusListeners.get(i).onStart();
                });
            }

            uploadFile(context.getApplicationContext());
        }
    }

    /**
     * Returns whether the current call reports itself cancelled, so it is false if no upload has
     * been started yet; the cancelled call's onFailure then sees the flag and records no error.
     */
    public boolean stopShare() {
        boolean isCancelled = false;

        isUploading = false;
        isErrorRetry = false;
        mRetryTimes = 0;

        if ( mCall != null ) {
            mCall.cancel();
            isCancelled = mCall.isCanceled();
        }
        // Without this a queued retry would still run uploadFile, although it would return at once
        // because isUploading is false.
        mShareFileHandler.removeCallbacks(mShareFileRunnable);

        if ( mAccessStatusListeners != null && mAccessStatusListeners.size() > 0) {
            // Copied into an effectively final local so the posted lambda can read it.
            boolean finalIsCancelled = isCancelled;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                for ( int i=0; i<mAccessStatusListeners.size(); i++ )
                    mAccessStatusListeners.get(i).onStop(finalIsCancelled);
            });
        }

        return isCancelled;
    }

    /**
     * Unlike stopShare it sends no onStop, and it restarts only when the cancel took effect, so
     * with no call made yet it leaves the loop stopped and returns false.
     */
    public boolean retryShare(final Context context, final UploadStrategy<?, ShareTaskEntity> uploadStrategy) {
        boolean isCancelled = false;

        isUploading = false;
        isErrorRetry = false;
        mRetryTimes = 0;

        if ( mCall != null ) {
            mCall.cancel();
            isCancelled = mCall.isCanceled();
        }
        mShareFileHandler.removeCallbacks(mShareFileRunnable);

        // isUploading was just cleared, so startShare will not ignore this call.
        if ( isCancelled )
            startShare(context.getApplicationContext(), uploadStrategy);

        return isCancelled;
    }

    public boolean isCancelled() {
        return mCall == null || mCall.isCanceled();
    }

    private void uploadFile(Context context) {
        if ( !isUploading )
            return;

        isErrorRetry = false;
        // A paused task takes priority over waiting ones and is moved back to wait before it is
        // uploaded.
        ShareTaskEntity shareTaskEntity = FileAccessDatabase.getInstance(context).FileDao().readShareTask("pause");
        if ( shareTaskEntity != null ) {
            // If the row was not updated the loop ends without sending onFinish.
            if ( updateTaskStatus(context, shareTaskEntity, "wait") != 1 ) {
                isUploading = false;
                return;
            }
        }
        else {
            shareTaskEntity = FileAccessDatabase.getInstance(context).FileDao().readShareTask("wait");
            // No waiting task left: the queue is done.
            if ( shareTaskEntity == null ) {
                isUploading = false;

                if ( mAccessStatusListeners != null && mAccessStatusListeners.size() > 0) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> {
                        for ( int i=0; i<mAccessStatusListeners.size(); i++ )
                            mAccessStatusListeners.get(i).onFinish();
                    });
                }

                return;
            }
        }

        // 9008 is in neither case list of buildErrorTask, so having no network is retried like
        // other errors.
        if ( AccessTool.isNonNetworkConnect(context) ) {
            buildErrorTask(context, shareTaskEntity, 9008);
            return;
        }

        // With a session for this task's host and account the upload starts directly; otherwise
        // the task goes to doLogin first.
        if ( isLogin(shareTaskEntity.getHostId(), shareTaskEntity.getAccount()) )
            startConnectToNas(context, shareTaskEntity);
        else
            doLogin(context, shareTaskEntity.getHostId(), shareTaskEntity.getAccount(), shareTaskEntity);
    }

    @Override
    public void startConnectToNas(Context context, ShareTaskEntity shareTaskEntity) {
        // Progress values are posted to the main thread and sent to the uploading listeners; a
        // null body means the request could not be prepared and ends the loop with 9005.
        MultipartBody multipartBody = prepareUploadRequest(context, shareTaskEntity.getPath(), shareTaskEntity.getFileName(), progress -> {
            new Handler(Looper.getMainLooper()).post(() -> {
                if ( mListenerList == null || mListenerList.size() == 0 )
                    return;

                for ( int i=0; i<mListenerList.size(); i++ )
                    mListenerList.get(i).onUploading(progress);
            });
        });

        if ( multipartBody == null ) {
            buildErrorTask(context, shareTaskEntity, 9005);
            return;
        }

        // From here the descriptor is closed on each way out: the missing-strategy case, the
        // finally in onResponse, and onFailure.
        final AssetFileDescriptor sourceFileDescriptor = getSourceFileDescriptor();
        if ( mUploadStrategy == null ) {
            closeSourceFileDescriptor(sourceFileDescriptor);
            buildErrorTask(context, shareTaskEntity, 9010);
            return;
        }

        // Set from getFileSize after the request is prepared, so the size belongs to this task's
        // file.
        shareTaskEntity.setFileSize(getFileSize());

        if ( mListenerList != null && mListenerList.size() != 0 ) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                for ( int i=0; i<mListenerList.size(); i++ )
                    mListenerList.get(i).onStart(shareTaskEntity);
            });
        }

        mCall = mUploadStrategy.getCall(context, mLoginInfo, shareTaskEntity, multipartBody);
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // An empty success body counts as failure, and the error body is then read as
                    // JSON for its error_code.
                    String responseBody = response.body() != null ? response.body().string() : "";
                    if ( responseBody.equals("") ) {
                        String errorMessage = response.errorBody() != null ? response.errorBody().string() : "";
                        if ( errorMessage.equals("") )
                            buildErrorTask(context, shareTaskEntity, 9000);
                        else {
                            // optInt gives 0 when the field is missing, and code 0 falls through
                            // to the retry path.
                            int errorCode = new JSONObject(errorMessage).optInt("error_code");
                            buildErrorTask(context, shareTaskEntity, errorCode);
                        }
                    }
                    else {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        // A missing success field counts as false.
                        if ( jsonObject.optBoolean("success", false) ) {
                            shareTaskEntity.setStatus("success");
                            // Only failures in a row count towards the limit, so a success starts
                            // the count again.
                            mRetryTimes = 0;
                            // Listeners hear onSuccess only when exactly one row was updated, and
                            // it is called directly rather than posted, yet the loop moves on
                            // either way.
                            if (FileAccessDatabase.getInstance(context).FileDao().updateShareTasks(shareTaskEntity) == 1) {
                                if ( mListenerList != null && mListenerList.size() != 0 ) {
                                    for ( int i=0; i<mListenerList.size(); i++ )
                                        mListenerList.get(i).onSuccess(shareTaskEntity);
                                }
                            }
                            // Starts the next task before the finally below closes this task's
                            // descriptor, which was captured in a local for that reason.
                            uploadFile(context);
                        }
                        else {
                            int errorCode = jsonObject.optInt("error_code");
                            buildErrorTask(context, shareTaskEntity, errorCode);
                        }
                    }
                } catch (IOException e) {
                    // A failed body read becomes 9002 and unparsable JSON 9001; both are retried.
                    buildErrorTask(context, shareTaskEntity, 9002);
                    e.printStackTrace();
                } catch (JSONException e) {
                    buildErrorTask(context, shareTaskEntity, 9001);
                    e.printStackTrace();
                }
                finally {
                    // Each body is closed in its own try so a failure closing one does not skip
                    // the other or the descriptor.
                    try {
                        if ( response.body() != null )
                            response.body().close();
                    } catch ( Exception e ) {
                        e.printStackTrace();
                    }

                    try {
                        if ( response.errorBody() != null )
                            response.errorBody().close();
                    } catch ( Exception e ) {
                        e.printStackTrace();
                    }
                    closeSourceFileDescriptor(sourceFileDescriptor);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A call cancelled by stopShare or retryShare also lands here; checking
                // the call's own cancel flag keeps that from being counted as a network error.
                closeSourceFileDescriptor(sourceFileDescriptor);
                if ( !call.isCanceled() )
                    buildErrorTask(context, shareTaskEntity, 9000);
            }
        });
    }

    /**
     * Decides whether an error ends the loop or schedules another attempt of the same queue.
     */
    @Override
    public void buildErrorTask(final Context context, ShareTaskEntity shareTaskEntity, final int error) {
        // Errors arriving after a stop, such as from an upload that was still running, are
        // dropped.
        if ( !isUploading )
            return;

        // The counter goes 0 to 1, 2, 3 on three errors in a row; the fourth error finds 3 and
        // gives up, so a task gets at most four attempts.
        if ( mRetryTimes >= 3 ) {
            // stopShare also posts onStop, which reaches listeners before the onError posted
            // below.
            stopShare();
            mRetryErrorCode = -1;
            mRetryTimes = 0;

            if ( mAccessStatusListeners != null && mAccessStatusListeners.size() > 0) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    for ( int i=0; i<mAccessStatusListeners.size(); i++ )
                        mAccessStatusListeners.get(i).onError(error, ErrorDefine.getErrorMessage(error));
                });
            }
            return;
        }

        switch ( error ) {
            // Drop the current session so the retry logs in again
            case 5000:
            case 5053:
            case 9000:
                new LoginManager().doLogout(mLoginInfo);
                mLoginInfo.setSid("");
                // After logging out, these codes fall through to the delayed retry and count
                // towards the limit.
                break;
            // Errors that a retry cannot resolve
            case 5025:
            case 5045:
            case 5605:
            case 9003:
            case 9005:
                // Access-status listeners receive the code with the message ErrorDefine gives for
                // it.
                stopShare();
                mRetryErrorCode = -1;
                mRetryTimes = 0;

                if ( mAccessStatusListeners != null && mAccessStatusListeners.size() > 0) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> {
                        for ( int i=0; i<mAccessStatusListeners.size(); i++ )
                            mAccessStatusListeners.get(i).onError(error, ErrorDefine.getErrorMessage(error));
                    });
                }
                return;
        }

        // The counter is reset by a successful upload, stopShare, retryShare or a give-up path,
        // so only errors in a row count towards the limit.
        mRetryTimes ++;
        // Stays true only until the scheduled uploadFile runs and clears it.
        isErrorRetry = true;
        mRetryErrorCode = error;
        mShareFileHandler.removeCallbacks(mShareFileRunnable);
        // Captures the context given here, so the retry runs uploadFile with the same context
        // after five seconds on the main looper.
        mShareFileRunnable = () -> uploadFile(context);
        mShareFileHandler.postDelayed(mShareFileRunnable, 5000L);
    }
}

/*
 * Talks to the EzSync server's recycle bin: it lists trashed folders and an item's parents, checks
 * whether the bin is enabled, empties it, and removes or restores chosen files. Listing, parent
 * lookup and emptying are single asynchronous Retrofit calls whose JSON reply becomes listener
 * calls, using -1 for a transport failure or an empty reply and -2 for read or parse errors.
 * Remove and restore run a batch one file at a time and share mList and mProcessIndex. Each file's
 * AsyncTask calls a SuccessCallBack on success, which fetches the next file and starts another
 * task until the list runs out. A batch must run to its end, or be driven on with doRemove or
 * doRestore, before another batch of either kind can start.
 */
package com.velveza.aidata.phone.ezsync.Utilities;

import android.os.AsyncTask;
import android.util.Log;

import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.utilities.connection.RetrofitFactory;
import com.velveza.aidata.utilities.connection.cgi.EzSyncService;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UtilEzRecyclebin {

    /**
     * Created lazily by getInstance through the private constructor, so the shared instance has a
     * null mLoginInfo.
     */
    private static volatile UtilEzRecyclebin instance;
    private LoginInfoEntity mLoginInfo;

    /**
     * Index into mList of the file in flight, or of the one that failed; -1 means idle.
     * getNextProcessFile advances it and resets it to -1 past the end, and both batch entry points
     * refuse to start while it is not -1.
     */
    private int mProcessIndex = -1;

    /**
     * Files of the current batch, shared by remove and restore; set when a batch starts and read
     * by getNextProcessFile.
     */
    private ArrayList<EzSyncFile> mList;
    private OnRestoreListener mOnRestoreListener;
    private OnRemoveListener mRemoveListener;
    /**
     * Callback of the current batch; doRemove and doRestore reuse it so that a resumed batch keeps
     * chaining.
     */
    private SuccessCallBack mSuccessCallBack;

    private interface OnErrorListener {
        void onError(int errorCode);
    }

    public interface OnCheckedEzRecycleBinEnableListener extends OnErrorListener {
        void onChecked(boolean isEnable);
    }

    public interface OnRestoreListener extends OnErrorListener {
        void onRestored(EzSyncFile ezSyncFile);
        void onComplete();
    }

    public interface OnRemoveListener extends OnErrorListener {
        void onRemoved(EzSyncFile ezSyncFile);
        void onComplete();
    }

    public static UtilEzRecyclebin getInstance() {
        if (null == instance) {
            instance = new UtilEzRecyclebin();
        }
        return instance;
    }

    private UtilEzRecyclebin() {
    }

    /**
     * Unlike getInstance, this constructor makes a separate object with its own batch state, so
     * its batches do not block those of the shared instance.
     */
    public UtilEzRecyclebin(LoginInfoEntity loginInfo) {
        mLoginInfo = loginInfo;
    }






    /**
     * @param loginInfo     Login info
     * @param onCompleteListener    Listener
     */
    public void getFolderList(LoginInfoEntity loginInfo, String linkUid,int startCount , int limitCount , boolean isLinkUid,String sortBy ,String orderBy, String keyword, String currentRecycle, OnGetListCompleteListener onCompleteListener) {
        // Without a listener there is nowhere to report the result, so no request is sent.
        if (onCompleteListener == null) {
            return;
        }

        // Client ID and user code come from the device info held by the UtilEzLogin singleton, so
        // that info must be filled before this runs.
        String clientID = UtilEzLogin.getInstance().mDeviceInfo.getClientID();
        String userCode = UtilEzLogin.getInstance().mDeviceInfo.getUser();
        EzSyncService ezService = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), EzSyncService.class);
        Call<ResponseBody> call;
        // Picks the service overload. With no keyword it lists under linkUid. With a keyword and
        // currentRecycle null, or any value other than "all", the search stays under linkUid. With
        // currentRecycle "all" in any letter case, e.g. "ALL", linkUid is left out of the call.
        if (null==keyword) {
            call = ezService.getEzRecycleBinFolder("list_recycle_bin_folder",clientID, userCode, linkUid, isLinkUid, startCount,limitCount,sortBy ,orderBy);
        } else {
            if (null==currentRecycle) {
                call = ezService.getEzRecycleBinFolder("list_recycle_bin_folder",clientID, userCode, linkUid, isLinkUid, startCount,limitCount,sortBy ,orderBy, keyword);
            } else {
                if (currentRecycle.equalsIgnoreCase("all")) {
                    call = ezService.getEzRecycleBinFolder("list_recycle_bin_folder",clientID, userCode,  isLinkUid, startCount,limitCount,sortBy ,orderBy, keyword);
                } else {
                    call = ezService.getEzRecycleBinFolder("list_recycle_bin_folder",clientID, userCode,linkUid, isLinkUid, startCount,limitCount,sortBy ,orderBy, keyword);
                }
            }
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A present body is parsed as JSON. If success is true, the data array,
                    // total_count and has_more are passed on, with total_count defaulting to 0 and
                    // has_more to false. Any other value reports error_code, which is 0 when
                    // absent.
                    if (response.body() != null) {
                        JSONObject responseBodyJObject = new JSONObject(response.body().string());
                        boolean isSuccess = responseBodyJObject.optBoolean("success", false);
                        if (isSuccess) {
                            // Get Ez folder array
                            JSONArray ezDataJArray = responseBodyJObject.getJSONArray("data");
                            int totalCount = responseBodyJObject.optInt("total_count", 0);
                            boolean hasMore = responseBodyJObject.optBoolean("has_more", false);
                            // Gson maps each element of the data array to an EzSyncFile through
                            // the TypeToken list type.
                            ArrayList<EzSyncFile> ezSyncFolders = new Gson().fromJson(ezDataJArray.toString(), new TypeToken<ArrayList<EzSyncFile>>() {}.getType());
                            onCompleteListener.onComplete(ezSyncFolders, totalCount, hasMore);
                        } else {
                            onCompleteListener.onError(responseBodyJObject.optInt("error_code"));
                        }
                    } else {
                        // With no body, as for an HTTP error status, error_code is read from the
                        // error body, or -1 is reported if there is no error body either.
                        if (response.errorBody()!=null) {
                            JSONObject responseErrorBodyJObject = new JSONObject(response.errorBody().string());
                            onCompleteListener.onError(responseErrorBodyJObject.optInt("error_code"));
                        } else {
                            onCompleteListener.onError(-1);
                        }
                    }
                } catch (IOException | NullPointerException | JSONException e) {
                    e.printStackTrace();
                    onCompleteListener.onError(-2);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures, such as no connection, are reported as -1, the same code as
                // an empty reply.
                onCompleteListener.onError(-1);
            }
        });
    }

    /**
     * @param loginInfo     Login info
     * @param ezSyncFile    EzSync file item
     * @param onCompleteListener    Listener
     */
    public void getParentList(LoginInfoEntity loginInfo, EzSyncFile ezSyncFile, OnGetListCompleteListener onCompleteListener) {
        // Check parameter
        if (onCompleteListener == null) {
            Log.v("UtilUpdateMataData", "Please setup complete listener first ...");
            return;
        }


        // Asks for the parent chain of ezSyncFile by its id; ezSyncFile must not be null, since
        // getId is called before the request is built.
        EzSyncService ezService = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), EzSyncService.class);
        Call<ResponseBody> getRecycleBinParentsCall = ezService.getEzRecycleBinParentList("list_recycle_bin_parent",UtilEzLogin.getInstance().mDeviceInfo.getClientID(), UtilEzLogin.getInstance().mDeviceInfo.getUser(),ezSyncFile.getId());
        getRecycleBinParentsCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        JSONObject responseBodyJObject = new JSONObject(response.body().string());
                        boolean isSuccess = responseBodyJObject.optBoolean("success", false);

                        if (isSuccess) {
                            // Get Ez folder array
                            JSONArray ezDataJArray = responseBodyJObject.getJSONArray("data");
                            // The reply has no paging fields, so the listener gets a total count
                            // of 0 and hasMore false.
                            boolean hasMore = false;
                            ArrayList<EzSyncFile> ezSyncFolders = new Gson().fromJson(ezDataJArray.toString(), new TypeToken<ArrayList<EzSyncFile>>() {}.getType());
                            onCompleteListener.onComplete(ezSyncFolders, 0, hasMore);
                        } else {
                            onCompleteListener.onError(responseBodyJObject.optInt("error_code"));
                        }
                    } else {
                        if (response.errorBody()!=null) {
                            JSONObject responseErrorBodyJObject = new JSONObject(response.errorBody().string());
                            onCompleteListener.onError(responseErrorBodyJObject.optInt("error_code"));
                        } else {
                            onCompleteListener.onError(-1);
                        }
                    }
                } catch (JSONException | NullPointerException | IOException e) {
                    e.printStackTrace();
                    onCompleteListener.onError(-2);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onCompleteListener.onError(-1);
            }
        });

    }

    /**
     * Reloads the preference settings for the current login, then reports the recycle-bin flag
     * from UtilEzGetPrefSetting. onCheckedListener is used without a null check, so it must be
     * given.
     */
    public void checkEzRecycleBinEnable(OnCheckedEzRecycleBinEnableListener onCheckedListener) {
        UtilEzGetPrefSetting.getInstance().getSetting(LoginInfoProvider.getInstance().getCurrentLoginInfo(), new UtilEzGetPrefSetting.OnCompleteListener() {
            @Override
            public void onComplete() {
                UtilEzGetPrefSetting.EzPrefSetting ezPrefSetting = UtilEzGetPrefSetting.getInstance().getEzPrefSetting();
                onCheckedListener.onChecked(ezPrefSetting.isRecycleBinEnable());
            }

            @Override
            public void onError(int code) {
                onCheckedListener.onError(code);
            }
        });
    }



    /**
     * Removes list from the recycle bin one file at a time; list must not be null. Example with
     * files A and B: the index goes from -1 to 0 and A is sent. On success it becomes 1 and B is
     * sent. On the next success, 2 is past the end, so the index resets to -1, a task with no file
     * runs, and the listener gets onComplete. An empty list reaches onComplete at once.
     */
    public void removeEzFiles(ArrayList<EzSyncFile> list, OnRemoveListener onRemoveListener) {

        // A call made while any remove or restore batch holds mProcessIndex is dropped with only a
        // log line.
        if (mProcessIndex != -1) {
            Log.v("UtilEzRemove", "Remove action processing, please wait ...");
            return;
        }
        mList = list;
        mRemoveListener = onRemoveListener;
        // The callback passes itself into each new task, so every success starts the next file
        // with the same callback. The listener is read from mRemoveListener at that moment.
        mSuccessCallBack=new SuccessCallBack() {
            @Override
            public void onSuccess() {
                new TaskRemoveFile(getNextProcessFile(), mRemoveListener,this).execute();
            }
        };

        new TaskRemoveFile(getNextProcessFile(), onRemoveListener,mSuccessCallBack).execute();
    }

    /**
     * Resumes a halted remove batch. A server-side error leaves mProcessIndex on the failed file,
     * so this continues with the file after it. After a transport failure the index was reset to
     * -1, so this starts again from the first file of mList.
     */
    public void doRemove() {
        new TaskRemoveFile(getNextProcessFile(), mRemoveListener , mSuccessCallBack).execute();
    }

    /**
     * Restores the files one by one, using the given action when a name conflict occurs.
     * @param list: Want to restore file
     * @param onRestoreListener: Restore over call back
     */
    public void restoreEzFiles(ArrayList<EzSyncFile> list, String conflictAct, OnRestoreListener onRestoreListener) {

        // Same guard as removeEzFiles: only one batch at a time across both operations.
        if (mProcessIndex != -1) {
            Log.v("UtilEzRecyclebin", "Restore action processing, please wait ...");
            return;
        }
        mOnRestoreListener = onRestoreListener;
        mList = list;
        // conflictAct and onRestoreListener are captured here, so every chained file uses the
        // values given to this call.
        mSuccessCallBack=new SuccessCallBack() {
            @Override
            public void onSuccess() {
                new TaskRestoreFile(getNextProcessFile(),conflictAct, onRestoreListener,this).execute();
            }
        };

        new TaskRestoreFile(getNextProcessFile(),conflictAct, onRestoreListener,mSuccessCallBack).execute();
    }

    /**
     * Resumes a halted restore batch with the file after the failed one. The given conflict action
     * applies to that file only; files chained after it use the action captured by restoreEzFiles.
     */
    public void doRestore(String conflickAct) {
        new TaskRestoreFile(getNextProcessFile(), conflickAct, mOnRestoreListener, mSuccessCallBack).execute();
    }

    /**
     * Advances mProcessIndex and returns that file. Once the index passes the end, it resets to -1
     * and returns null, and the null tells the task to skip the request and report onComplete.
     */
    private EzSyncFile getNextProcessFile() {

        mProcessIndex++;
        if (mProcessIndex<mList.size()){
            return mList.get(mProcessIndex);
        }
        mProcessIndex = -1;
        return null;
    }

    /**
     * Receives one page of items together with the server's total count and whether more pages
     * remain.
     */
    public interface OnGetListCompleteListener extends OnErrorListener {
        void onComplete(ArrayList<EzSyncFile> ezSyncFolderList, int totalCount, boolean hasMore);
    }

    /**
     * Sends the recycle-bin removal for one file on a worker thread, then reports the result and,
     * on success, calls the success callback to chain the next file.
     */
    public class TaskRemoveFile extends AsyncTask<Void, Void, Response<ResponseBody>> {

        private boolean mRealDelete;
        private OnRemoveListener mRemoveListener;
        private EzSyncFile mEzSyncFile;
        private SuccessCallBack mSuccessCallBack;

        TaskRemoveFile(EzSyncFile ezSyncFile, OnRemoveListener onRemoveListener,SuccessCallBack successCallBack) {
            this.mRemoveListener = onRemoveListener;
            this.mSuccessCallBack=successCallBack;
            this.mEzSyncFile = ezSyncFile;
        }

        @Override
        protected Response<ResponseBody> doInBackground(Void... voids) {
            // A null file marks the end of the batch: no request is sent, and onPostExecute turns
            // the null response into onComplete.
            if (mEzSyncFile == null) {
                return null;
            }

            String clientID = UtilEzLogin.getInstance().mDeviceInfo.getClientID();
            String userCode = UtilEzLogin.getInstance().mDeviceInfo.getUser();
            EzSyncService ezService = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), EzSyncService.class);
            // The request carries the file's id and its version converted to a string.
            Call<ResponseBody> call = ezService.actRemoveFileFromRecycleBin("remove_file_from_recycle_bin",clientID, userCode, mEzSyncFile.getId(), String.valueOf(mEzSyncFile.getVersion()), 300000L);
            try {
                // execute blocks, which is why it runs in doInBackground; an IOException becomes a
                // null response.
                return call.execute();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Response<ResponseBody> response) {
            super.onPostExecute(response);
            // A null response means either the end of the batch (no file) or a failed request.
            // Only the failure resets mProcessIndex, which lets a new batch start.
            if (response == null) {
                if (mEzSyncFile != null) {
                    mProcessIndex = -1;
                    mRemoveListener.onError(-1);
                } else {
                    mRemoveListener.onComplete();
                }
            } else {
                try {
                    // A reply with success false reports error_code (default -1) and stops the
                    // chain without resetting the index, so doRemove can resume it.
                    if (response.isSuccessful()) {
                        JSONObject responseBodyJObject = new JSONObject(response.body().string());
                        boolean isSuccess = responseBodyJObject.optBoolean("success", false);

                        if (isSuccess) {
                            mRemoveListener.onRemoved(mEzSyncFile);
                            mSuccessCallBack.onSuccess();
                        } else {
                            mRemoveListener.onError(responseBodyJObject.optInt("error_code", -1));
                        }
                    } else {
                        // For an HTTP error status the error body is parsed; a missing error body
                        // throws a NullPointerException, which is caught and reported as -2.
                        JSONObject responseErrorBodyJObject = new JSONObject(response.errorBody().string());
                        mRemoveListener.onError(responseErrorBodyJObject.optInt("error_code", -1));
                    }
                } catch (IOException | NullPointerException | JSONException e) {
                    e.printStackTrace();
                    mRemoveListener.onError(-2);
                }
            }
        }
    }

    /**
     * Restore counterpart of TaskRemoveFile: sends one file's id with the conflict action, then
     * reports and chains the same way.
     */
    public class TaskRestoreFile extends AsyncTask<Void, Void, Response<ResponseBody>> {

        private OnRestoreListener mOnRestoreListener;
        private EzSyncFile mEzSyncFile;
        private String mConflictAction;
        private SuccessCallBack mSuccessCallBack;

        TaskRestoreFile(EzSyncFile ezSyncFile,String conflitAction, OnRestoreListener onRestoreListener, SuccessCallBack successCallBack) {
            this.mOnRestoreListener = onRestoreListener;
            this.mSuccessCallBack = successCallBack;
            this.mEzSyncFile = ezSyncFile;
            this.mConflictAction = conflitAction;
        }

        @Override
        protected Response<ResponseBody> doInBackground(Void... voids) {
            if (mEzSyncFile == null) {
                return null;
            }

            String clientID = UtilEzLogin.getInstance().mDeviceInfo.getClientID();
            String userCode = UtilEzLogin.getInstance().mDeviceInfo.getUser();
            EzSyncService ezService = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), EzSyncService.class);
            Call<ResponseBody> call = ezService.actRestoreFileFromRecycleBin("restore_file_from_recycle_bin",clientID, userCode, mEzSyncFile.getId(),mConflictAction);
            try {
                return call.execute();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Response<ResponseBody> response) {
            super.onPostExecute(response);
            // Unlike the remove task, a failed request here leaves mProcessIndex unchanged. New
            // batches therefore stay refused until doRestore runs this one on to its end.
            if (response == null) {
                if (mEzSyncFile != null) {
                    mOnRestoreListener.onError(-1);
                } else {
                    mOnRestoreListener.onComplete();
                }
            } else {
                try {
                    if (response.isSuccessful()) {
                        JSONObject responseBodyJObject = new JSONObject(response.body().string());
                        boolean isSuccess = responseBodyJObject.optBoolean("success", false);

                        if (isSuccess) {
                            mOnRestoreListener.onRestored(mEzSyncFile);
                            mSuccessCallBack.onSuccess();
                        } else {
                            mOnRestoreListener.onError(responseBodyJObject.optInt("error_code", -1));
                        }
                    } else {
                        JSONObject responseErrorBodyJObject = new JSONObject(response.errorBody().string());
                        mOnRestoreListener.onError(responseErrorBodyJObject.optInt("error_code", -1));
                    }
                } catch (IOException | NullPointerException | JSONException e) {
                    e.printStackTrace();
                    mOnRestoreListener.onError(-2);
                }
            }
        }
    }

    /**
     * Called by a task once its file has succeeded, to start the next one.
     */
    public interface SuccessCallBack{
        void onSuccess();
    }
    
    
    
    /**
     * Empties the whole recycle bin with one call and handles the reply as getFolderList does,
     * calling onCleaned on success, -1 on transport failure or an empty reply, and -2 on parse
     * errors.
     */
    public void cleanRecycleBin(LoginInfoEntity loginInfo, OnCleanRecycleBinListener onCleanRecycleBinListener) {
        if (onCleanRecycleBinListener == null) {
            Log.v("UtilUpdateMataData", "Please setup complete listener first ...");
            return;
        }

        String clientID = UtilEzLogin.getInstance().mDeviceInfo.getClientID();
        String userCode = UtilEzLogin.getInstance().mDeviceInfo.getUser();
        EzSyncService ezService = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), EzSyncService.class);
        Call<ResponseBody> cleanRecycleBinCall = ezService.actCleanRecycleBin("remove_all_file_from_recycle_bin",clientID, userCode);

        cleanRecycleBinCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        JSONObject responseBodyJObject = new JSONObject(response.body().string());
                        boolean isSuccess = responseBodyJObject.optBoolean("success", false);

                        if (isSuccess) {
                            onCleanRecycleBinListener.onCleaned();
                        } else {
                            onCleanRecycleBinListener.onError(responseBodyJObject.optInt("error_code"));
                        }
                    } else {
                        if (response.errorBody()!=null) {
                            JSONObject responseErrorBodyJObject = new JSONObject(response.errorBody().string());
                            onCleanRecycleBinListener.onError(responseErrorBodyJObject.optInt("error_code"));
                        } else {
                            onCleanRecycleBinListener.onError(-1);
                        }
                    }
                } catch (IOException | JSONException | NullPointerException e) {
                    e.printStackTrace();
                    onCleanRecycleBinListener.onError(-2);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onCleanRecycleBinListener.onError(-1);
            }
        });
    }

    /**
     * onCleaned is called only when the reply's success field is true.
     */
    public interface OnCleanRecycleBinListener extends OnErrorListener {
        void onCleaned();
    }
}

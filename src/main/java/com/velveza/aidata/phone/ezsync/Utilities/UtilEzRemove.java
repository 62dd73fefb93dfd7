/*
 * Removes EzSync files on the server one at a time, chaining them the same way as the recycle-bin
 * batches. Each file's AsyncTask sends a delete request, and on success a SuccessCallBack fetches
 * the next file from mList via mProcessIndex and starts another task. When the list runs out, a
 * task with no file reports onComplete. An error halts the chain, and doRemove picks it up again
 * with the following file. The overloads without a flag derive it from the loaded preference
 * settings.
 */
package com.velveza.aidata.phone.ezsync.Utilities;

import android.os.AsyncTask;
import android.util.Log;

import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.utilities.connection.RetrofitFactory;
import com.velveza.aidata.utilities.connection.cgi.EzSyncService;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class UtilEzRemove {

    private LoginInfoEntity mLoginInfo;
    /**
     * -1 when idle; otherwise the index of the file in flight or of the one that failed, and any
     * value other than -1 blocks new batches.
     */
    private int mProcessIndex = -1;
    private ArrayList<EzSyncFile> mList;
    private onRemoveCompleteLisener mRemoveCompleteListener;
    private SuccessCallBack mSuccessCallBack;

    public interface onRemoveCompleteLisener {
        void onRemoved(EzSyncFile removedFile);
        void onComplete();
        void onError(int errorCode);
    }

    public UtilEzRemove(LoginInfoEntity loginInfo) {
        mLoginInfo = loginInfo;
    }

    public void removeEzFiles(ArrayList<EzSyncFile> list, onRemoveCompleteLisener onRemoveCompleteListener){
        // The flag is true only when settings have been loaded and report the recycle bin as
        // disabled; with no settings loaded it stays false.
        UtilEzGetPrefSetting.EzPrefSetting ezPrefSetting = UtilEzGetPrefSetting.getInstance().getEzPrefSetting();
        boolean isDeleteFile=false;
        if (null!=ezPrefSetting && !ezPrefSetting.isRecycleBinEnable()){
            isDeleteFile=true;
        }
        removeEzFiles(list,onRemoveCompleteListener,isDeleteFile);
    }

    public void removeEzFiles(ArrayList<EzSyncFile> list, onRemoveCompleteLisener onRemoveCompleteListener, boolean isRealDelete) {

        // A second call while a batch is running, or halted on an error, is dropped with a log
        // line.
        if (mProcessIndex != -1) {
            Log.v("UtilEzRemove", "Remove action processing, please wait ...");
            return;
        }
        mList = list;
        mRemoveCompleteListener = onRemoveCompleteListener;
        // The callback hands itself to each new task, so every success keeps chaining with the
        // same flag and with the listener stored in the field.
        mSuccessCallBack=new SuccessCallBack() {
            @Override
            public void onSuccess() {
                new TaskRemoveFile(getNextProcessFile(), isRealDelete, mRemoveCompleteListener,this).execute();
            }
        };

        new TaskRemoveFile(getNextProcessFile(), isRealDelete, onRemoveCompleteListener,mSuccessCallBack).execute();
    }

    /**
     * Returns the next file, or past the end resets the index to -1 and returns null, which ends
     * the batch; mList must not be null. Example with one file: -1 becomes 0 and the file is
     * returned; the next call makes 1, which is not below size 1, so it returns null.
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
     * Recomputes the flag from settings on each call, as removeEzFiles does, then resumes with the
     * file after the failed one.
     */
    public void doRemove() {
        UtilEzGetPrefSetting.EzPrefSetting ezPrefSetting = UtilEzGetPrefSetting.getInstance().getEzPrefSetting();
        boolean isDeleteFile=false;
        if (null!=ezPrefSetting && !ezPrefSetting.isRecycleBinEnable()){
            isDeleteFile=true;
        }
        doRemove(isDeleteFile);
    }


    public void doRemove(boolean isDeleteFile) {
        new TaskRemoveFile(getNextProcessFile(),isDeleteFile, mRemoveCompleteListener,mSuccessCallBack).execute();
    }


    public interface SuccessCallBack{
        void onSuccess();
    }

    public class TaskRemoveFile extends AsyncTask<Void, Void, Response<ResponseBody>> {

        private boolean mRealDelete;
        private onRemoveCompleteLisener mRemoveCompleteListener;
        private EzSyncFile mEzSyncFile;
        private SuccessCallBack mSuccessCallBack;

        TaskRemoveFile(EzSyncFile ezSyncFile, boolean isRealDelete, onRemoveCompleteLisener onRemoveCompleteListener,SuccessCallBack successCallBack) {
            this.mRemoveCompleteListener = onRemoveCompleteListener;
            this.mSuccessCallBack=successCallBack;
            this.mEzSyncFile = ezSyncFile;
            this.mRealDelete=true;
        }

        @Override
        protected Response<ResponseBody> doInBackground(Void... voids) {
            // No file means the batch is done; skipping the request lets onPostExecute report
            // onComplete.
            if (mEzSyncFile == null) {
                return null;
            }

            String clientID = UtilEzLogin.getInstance().mDeviceInfo.getClientID();
            String userCode = UtilEzLogin.getInstance().mDeviceInfo.getUser();
            EzSyncService ezService = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), EzSyncService.class);
            Call<ResponseBody> call = ezService.actionRemoveFile("delete",clientID, userCode, mEzSyncFile.getId(), String.valueOf(mEzSyncFile.getVersion()), mRealDelete);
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
            // No branch here touches mProcessIndex. The end of the batch was already reset by
            // getNextProcessFile, and a failure leaves the index on the failed file for doRemove.
            if (response == null) {
                if (mEzSyncFile == null) {
                    mRemoveCompleteListener.onComplete();
                } else {
                    mRemoveCompleteListener.onError(-1);
                }
            } else {
                try {
                    if (response.isSuccessful()) {
                        JSONObject responseBodyJObject = new JSONObject(response.body().string());
                        boolean isSuccess = responseBodyJObject.optBoolean("success", false);

                        if (isSuccess) {
                            mRemoveCompleteListener.onRemoved(mEzSyncFile);
                            mSuccessCallBack.onSuccess();
                        } else {
                            mRemoveCompleteListener.onError(responseBodyJObject.optInt("error_code", -1));
                        }
                    } else {
                        JSONObject responseErrorBodyJObject = new JSONObject(response.errorBody().string());
                        mRemoveCompleteListener.onError(responseErrorBodyJObject.optInt("error_code", -1));
                    }
                } catch (IOException | JSONException | NullPointerException e) {
                    e.printStackTrace();
                    mRemoveCompleteListener.onError(-2);
                }
            }
        }
    }
}

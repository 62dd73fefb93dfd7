/*
 * Sends a metadata update for each EzSyncFile in a list, one request at a time, each in its own
 * AsyncTask. The list and a cursor, mProcessIndex, live in the outer object, and
 * getNextProcessFile advances the cursor to hand each task its file. When a request succeeds, the
 * SuccessCallBack starts a task for the following file, so requests never overlap. The first
 * failure stops the chain with onError, and a task that receives no file ends it with onComplete.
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class UtilUpdateMataData {
    private OnUpdateCompleteListener mUpdateCompleteListener;
    private SuccessCallBack mSuccessCallBack;
    private ArrayList<EzSyncFile> mList;
    /**
     * -1 means no file has been taken yet. getNextProcessFile increments before reading, so its
     * first call returns index 0.
     */
    private int mProcessIndex = -1;
    private LoginInfoEntity mLoginInfo;
    public UtilUpdateMataData(LoginInfoEntity loginInfo)
    {
        mLoginInfo=loginInfo;
    }

    public void updateMetaData(final String action_type, ArrayList<EzSyncFile> list, final OnUpdateCompleteListener listener) {
        if (listener == null) {
            Log.v("UtilUpdateMataData", "Please setup complete listener first ...");
            return;
        }
        // The list is kept by reference, not copied. The cursor is reset so that a new run starts
        // from the first element.
        mList = list;
        mProcessIndex = -1;
        mUpdateCompleteListener = listener;
        // The callback passes itself to each new task, so every task in the chain can start the
        // next one with the same listener.
        mSuccessCallBack = new SuccessCallBack() {
            @Override
            public void onSuccess() {
                new TaskUpdateMataData(action_type, getNextProcessFile(), mUpdateCompleteListener, this).execute();
            }
        };
        new TaskUpdateMataData(action_type, getNextProcessFile(), listener, mSuccessCallBack).execute();
    }

    /**
     * For a two-item list, successive calls return item 0, then item 1, then null with the cursor
     * reset to -1. An empty list returns null at once, so the run completes without sending any
     * request.
     */
    private EzSyncFile getNextProcessFile() {
        mProcessIndex++;
        if (mProcessIndex < mList.size()) {
            return mList.get(mProcessIndex);
        } else {
            mProcessIndex = -1;
            return null;
        }
    }

    /**
     * Continues from the current cursor using the listener and callback stored by updateMetaData,
     * so that method must have run first. Each call consumes one file.
     */
    public void doUpdate(String action_type)
    {
        new TaskUpdateMataData(action_type, getNextProcessFile(), mUpdateCompleteListener, mSuccessCallBack).execute();
    }
    public class TaskUpdateMataData extends AsyncTask<Void, Void, Response<ResponseBody>> {

        private EzSyncFile mEzSyncFile;
        private OnUpdateCompleteListener mUpdateCompleteListener;
        private SuccessCallBack mSuccessCallBack;
        private String mActionType;
        private boolean mRequestFailed;

        TaskUpdateMataData(String action_type, EzSyncFile ezSyncFiles, OnUpdateCompleteListener listener, SuccessCallBack successCallBack) {
            this.mUpdateCompleteListener = listener;
            this.mSuccessCallBack = successCallBack;
            this.mEzSyncFile = ezSyncFiles;
            this.mActionType = action_type;
        }

        @Override
        protected Response<ResponseBody> doInBackground(Void... params) {
            // A null file means the list is exhausted. Returning null without setting
            // mRequestFailed makes onPostExecute report onComplete.
            if (mEzSyncFile == null) {
                return null;
            }
            Map<String, Object> data = new HashMap<>();
            data.put("file", mEzSyncFile);
            // The body is the text request_values= followed by the JSON of {"file": file}, and it
            // is sent with a JSON media type.
            String value = "request_values=" + new Gson().toJson(data);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), value);
            String finalClient_id = UtilEzLogin.getInstance().mDeviceInfo.getClientID();
            String finalUser = UtilEzLogin.getInstance().mDeviceInfo.getUser();
            EzSyncService myapi = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), EzSyncService.class);
            Call<ResponseBody> call = myapi.updateMetadata("update_matadata", finalClient_id, finalUser, mActionType, requestBody);
            try {
                // execute() blocks until the reply arrives, which works here because
                // doInBackground runs off the main thread.
                return call.execute();
            } catch (IOException e) {
                e.printStackTrace();
                // A network failure also returns null; the flag makes onPostExecute report
                // onError instead of onComplete.
                mRequestFailed = true;
                return null;
            }
        }

        @Override
        protected void onPostExecute(Response<ResponseBody> response) {
            super.onPostExecute(response);
            if (response == null) {
                if (mRequestFailed) {
                    mUpdateCompleteListener.onError(-1);
                    return;
                }
                mUpdateCompleteListener.onComplete();
                return;
            }
            try {
                if (response.isSuccessful()) {
                    JSONObject jRootObj = new JSONObject(response.body().string());
                    if (jRootObj.optBoolean("success", false)) {
                        // Only a reply with success true moves on to the next file. Here a missing
                        // error_code defaults to -1 rather than 0.
                        mSuccessCallBack.onSuccess();
                    } else {
                        mUpdateCompleteListener.onError(jRootObj.optInt("error_code", -1));
                    }
                } else {
                    // Server errors carry their code in the error body. A body that can't be read
                    // or parsed lands in the catch and reports -2.
                    JSONObject jRootObj = new JSONObject(response.errorBody().string());
                    mUpdateCompleteListener.onError(jRootObj.optInt("error_code", -1));
                }
            } catch (IOException | JSONException | NullPointerException e) {
                e.printStackTrace();
                mUpdateCompleteListener.onError(-2);
            }

        }
    }

    /**
     * For one run, onComplete fires once after the last file, and onError fires at most once,
     * ending the run.
     */
    public interface OnUpdateCompleteListener {
        void onComplete();

        void onError(int errorCode);
    }

    /**
     * Called after each successful request to start the request for the next file.
     */
    public interface SuccessCallBack {
        void onSuccess();
    }
}

/*
 * Sends a copy or move request to fileExplorer.cgi on a background thread and decodes the JSON
 * reply. It posts mPostData with mParams over HTTPS or HTTP, as the shared login state says. No
 * reply gives a failed result with the time-out message; a non-200 status or any exception gives
 * null.
 */
package com.velveza.aidata.phone.utility.api.files.aidata;

import android.content.Context;
import android.os.AsyncTask;

import biz.miretra.webtools.WebTools;

import com.velveza.aidata.phone.R;
import com.velveza.aidata.phone.module.api.files.result.RetAiDataCopyAndMove;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class AiDataCopyOrMove extends AsyncTask<Void, Void, RetAiDataCopyAndMove> {

    private WebTools mWebTool;
    private String mHost;
    private String mParams;
    private String mPostData;
    private RetAiDataCopyAndMove mResult;
    private String mErrorMessage;

    public AiDataCopyOrMove(Context context, String host, String params, String postData) {
        this.mWebTool = new WebTools(context);
        // Read on the calling thread so the background step needs no Context.
        mErrorMessage = context.getString(R.string.msg_connect_time_out);
        mHost = host;
        mParams = params;
        mPostData = postData;
    }


    @Override
    protected RetAiDataCopyAndMove doInBackground(Void... params) {
        try {
            if (LoginInfoProvider.getInstance().isLoginByHttps()) {
                mWebTool.setUrl(mHost, "/portal/apis/fileExplorer/fileExplorer.cgi").actHttps(mPostData, mParams);
            } else {
                mWebTool.setUrl(mHost, "/portal/apis/fileExplorer/fileExplorer.cgi").actHttp(mPostData, mParams);
            }
            if (mWebTool.getResponse() == null) {
                mResult = new RetAiDataCopyAndMove();
                mResult.setSuccess(false);
                mResult.setErrMsg(mErrorMessage);
            } else {
                if (mWebTool.getResponseStatus() == 200) {
                    String json = mWebTool.getResponse();
                    // Gson returns null for an empty body, so even a 200 reply can end in a null
                    // result.
                    mResult = new Gson().fromJson(json,
                            new TypeToken<RetAiDataCopyAndMove>() {
                            }.getType());
                }
            }

        } catch (Exception ex) {
            mResult = null;
            ex.printStackTrace();
        } finally {
            // The WebTools instance is closed only when the task was cancelled.
            if(mWebTool != null && isCancelled()){
                mWebTool.close();
            }
        }
        return mResult;
    }

}

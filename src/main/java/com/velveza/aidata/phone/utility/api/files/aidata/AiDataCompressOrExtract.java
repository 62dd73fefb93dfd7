/*
 * Chooses HTTPS or plain HTTP from the shared login state, sends the post data and query params
 * through the Extract variants of WebTools, and returns the decoded reply to the AsyncTask result
 * callback. All inputs are fixed in the constructor. Because an AsyncTask instance can run only
 * once, each instance serves one request.
 */
package com.velveza.aidata.phone.utility.api.files.aidata;

import android.content.Context;
import android.os.AsyncTask;

import biz.miretra.webtools.WebTools;

import com.velveza.aidata.phone.R;
import com.velveza.aidata.phone.module.api.files.result.RetAiDataCompressExtract;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Sends a compress or extract request to fileExplorer.cgi off the main thread and parses the JSON
 * reply. A missing reply gives a failed result with the time-out message; otherwise the result is
 * null when the request throws or the reply status is not 200.
 */
public class AiDataCompressOrExtract extends AsyncTask<Void, Void, RetAiDataCompressExtract> {
    /**
     * Created in the constructor from the caller's Context; it is closed only when the task was
     * cancelled.
     */
    private WebTools mWebTools;

    private String mHost;
    private String mParams;
    private String mPostData;
    private RetAiDataCompressExtract mResult;
    private String mErrorMessage;

    public AiDataCompressOrExtract(Context context, String host, String params, String postData) {
        this.mWebTools = new WebTools(context);

        // Read on the calling thread so the background step needs no Context; it is used only when
        // no reply arrives.
        mErrorMessage = context.getString(R.string.msg_connect_time_out);

        mHost = host;
        mParams = params;
        mPostData = postData;
    }

    @Override
    protected RetAiDataCompressExtract doInBackground(Void... params) {
        try {
            if (LoginInfoProvider.getInstance().isLoginByHttps()) {
                // Both branches pass the post body and params; only the transport call differs.
                mWebTools.setUrl(mHost, "/portal/apis/fileExplorer/fileExplorer.cgi").actHttpsExtract(mPostData, mParams);
            } else {
                mWebTools.setUrl(mHost, "/portal/apis/fileExplorer/fileExplorer.cgi").actHttpExtract(mPostData, mParams);
            }
            if (mWebTools.getResponse() == null) {
                mResult = new RetAiDataCompressExtract();
                mResult.setSuccess(false);
                mResult.setErrMsg(mErrorMessage);
            } else {
                if (mWebTools.getResponseStatus() == 200) {
                    String json = mWebTools.getResponse();
                    // Gson returns null for an empty body and throws on malformed JSON, which the
                    // catch turns into a null result.
                    mResult = new Gson().fromJson(json,
                            new TypeToken<RetAiDataCompressExtract>() {
                            }.getType());
                }
            }

        } catch (Exception ex) {
            mResult = null;
            ex.printStackTrace();
        } finally {
            // Only a cancelled task closes the connection here; a normal run does not close it in
            // this method.
            if(mWebTools != null && isCancelled()){
                mWebTools.close();
            }
        }
        return mResult;
    }

}

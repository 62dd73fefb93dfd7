/*
 * Fetches the progress of a compress or extract job from fileExplorer.cgi off the main thread and
 * returns the decoded status. Over HTTPS both the post body and the params are sent; over plain
 * HTTP only the params go out through actGet. A missing reply gives a failed status carrying the
 * time-out message, and a non-200 reply gives null.
 */
package com.velveza.aidata.phone.utility.api.files.aidata;

import android.content.Context;
import android.os.AsyncTask;

import biz.miretra.webtools.WebTools;

import com.velveza.aidata.phone.R;
import com.velveza.aidata.phone.module.api.files.result.RetAiDataCompressExtractStatus;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class AiDataCompressOrExtractStatus extends AsyncTask<Void, Void, RetAiDataCompressExtractStatus> {
    private WebTools mWebTools;

    private String mHost;
    private String mParams;
    private String mPostData;
    private RetAiDataCompressExtractStatus mResult;
    private String mErrorMessage;

    public AiDataCompressOrExtractStatus(Context context, String host, String params, String postData) {
        this.mWebTools = new WebTools(context);

        mErrorMessage = context.getString(R.string.msg_connect_time_out);
        mHost = host;
        mParams = params;
        mPostData = postData;
    }

    @Override
    protected RetAiDataCompressExtractStatus doInBackground(Void... params) {

        try {
            if (LoginInfoProvider.getInstance().isLoginByHttps()) {
                mWebTools.setUrl(mHost, "/portal/apis/fileExplorer/fileExplorer.cgi").actHttps(mPostData, mParams);
            } else {
                mWebTools.setUrl(mHost, "/portal/apis/fileExplorer/fileExplorer.cgi").actGet(mParams);
            }
            if (mWebTools.getResponse() == null) {
                mResult = new RetAiDataCompressExtractStatus();
                mResult.setSuccess(false);
                mResult.setErrMsg(mErrorMessage);
            } else {
                if (mWebTools.getResponseStatus() == 200) {
                    String json = mWebTools.getResponse();
                    mResult = new Gson().fromJson(json,
                            new TypeToken<RetAiDataCompressExtractStatus>() {
                            }.getType());
                }
            }
            // Checked after the request, so a task cancelled while waiting returns null even when
            // a reply came back.
            if (isCancelled()) {
                mResult = null;
            }
        } catch (Exception ex) {
            // An exception yields a non-null failed result with no error message set, so the
            // caller still gets a value to read isSuccess from.
            mResult = new RetAiDataCompressExtractStatus();
            mResult.setSuccess(false);
            ex.printStackTrace();
        } finally {
            // Closing happens only for a cancelled task.
            if(mWebTools != null && isCancelled()){
                mWebTools.close();
            }
        }
        return mResult;
    }

}
